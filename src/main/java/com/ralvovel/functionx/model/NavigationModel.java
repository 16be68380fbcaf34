/*
 * Describes a navigation bar: title text, title and background colors as strings, an opacity, and
 * flags for showing the bar and for light and dark mode. Nested RightButton and BackButton classes
 * carry button settings of their own. Float and Boolean are boxed types, so setters can store
 * null, and a caller that unboxes a getter's result must check it first or risk a
 * NullPointerException.
 */
package com.ralvovel.functionx.model;

import java.io.Serializable;

public class NavigationModel implements Serializable {
    private String title;
    private String titleColor;
    private String bgColor;
    /**
     * Opacity starts at 1 and both flags below start true, so an object whose caller sets only the
     * title still reports opacity 1 and both flags true.
     */
    private Float opacity = 1F;
    private Boolean showNavigation = true;
    private Boolean lightAndDarkMode = true;


    /**
     * Prints every field of the bar, with unset strings shown as "null".
     */
    @Override
    public String toString() {
        return "NavigationModel{" +
                "title='" + title + '\'' +
                ", titleColor='" + titleColor + '\'' +
                ", bgColor='" + bgColor + '\'' +
                ", opacity=" + opacity +
                ", showNavigation=" + showNavigation +
                ", lightAndDarkMode=" + lightAndDarkMode +
                '}';
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(String titleColor) {
        this.titleColor = titleColor;
    }

    public String getBgColor() {
        return bgColor;
    }

    public void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public Float getOpacity() {
        return opacity;
    }

    public void setOpacity(Float opacity) {
        this.opacity = opacity;
    }

    public Boolean getShowNavigation() {
        return showNavigation;
    }

    public void setShowNavigation(Boolean showNavigation) {
        this.showNavigation = showNavigation;
    }

    public Boolean getLightAndDarkMode() {
        return lightAndDarkMode;
    }

    public void setLightAndDarkMode(Boolean lightAndDarkMode) {
        this.lightAndDarkMode = lightAndDarkMode;
    }

    /**
     * Settings for a right-side button: an image URL, a hidden flag that defaults to true, and an
     * event flag that defaults to false. Until its setters run, the button therefore reports
     * itself as hidden, with no event and a null URL.
     */
    public static class RightButton {
        private String imageUrl;
        private Boolean isHidden = true;
        private Boolean hasEvent = false;

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public Boolean getHidden() {
            return isHidden;
        }

        public void setHidden(Boolean hidden) {
            isHidden = hidden;
        }

        public Boolean getHasEvent() {
            return hasEvent;
        }

        public void setHasEvent(Boolean hasEvent) {
            this.hasEvent = hasEvent;
        }

        @Override
        public String toString() {
            return "RightButton{" +
                    "imageUrl='" + imageUrl + '\'' +
                    ", isHidden=" + isHidden +
                    ", hasEvent=" + hasEvent +
                    '}';
        }
    }

    /**
     * Settings for the back button: a color string, a popToRoot flag with no default, so
     * getPopToRoot returns null until it is set, and a hidden flag that defaults to false.
     */
    public static class BackButton {
        private String buttonColor;
        private Boolean popToRoot;
        private Boolean isHidden = false;

        @Override
        public String toString() {
            return "BackButton{" +
                    "popToRoot=" + popToRoot +
                    ", buttonColor='" + buttonColor + '\'' +
                    ", isHidden=" + isHidden +
                    '}';
        }

        public Boolean getPopToRoot() {
            return popToRoot;
        }

        public void setPopToRoot(Boolean popToRoot) {
            this.popToRoot = popToRoot;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public Boolean getHidden() {
            return isHidden;
        }

        public void setHidden(Boolean hidden) {
            isHidden = hidden;
        }
    }
}
