#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the AAR libraries (classes into the build's classes,
# res kept for aapt), copies src/main/java less the files listed in build/excluded.txt into the build's
# source folder, and lets Debian's aapt (v1) make R (constant ids) for the app and every library package
# and the resource apk that Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=${1:-target}; mkdir -p stubs/android "$T/classes" "$T/generated-sources/r" "$T/src"
# sources: everything under src/main/java but the excluded files (first word of each line)
grep -vE '^\s*(#|$)' build/excluded.txt | awk '{print "/" $1}' | sed 's#^/src/main/java/#/#' > "$T/excluded.rsync"
rsync -a --delete --delete-excluded --exclude-from="$T/excluded.rsync" src/main/java/ "$T/src/"
pkgs=(); res=()
for f in "$T"/aar/*.aar; do
  d=${f%.aar}
  if [ ! -f "$d/.done" ] || [ "$f" -nt "$d/.done" ]; then
    rm -rf "$d"; mkdir -p "$d"; (cd "$d" && jar xf "../$(basename "$f")")
    [ -f "$d/classes.jar" ] && (cd "$T/classes" && jar xf "$(realpath "$d/classes.jar")")
    for j in "$d"/libs/*.jar; do [ -f "$j" ] && (cd "$T/classes" && jar xf "$(realpath "$j")"); done
    [ -d "$d/res" ] && find "$d/res" -name "*.xml" -path "*values*" -exec sed -i -E -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' -e "s#<id name=\"([^\"]*)\"( ?/>|></id>)#<item type=\"id\" name=\"\1\"/>#g" {} +
    # aapt1 wants an id declared before a layout names it with @id/: declare every such id
    if [ -d "$d/res" ]; then mkdir -p "$d/res/values"
      { echo '<resources>'; grep -rhoE '"@id/[A-Za-z0-9_]+"' "$d/res" | sort -u | sed -E 's#"@id/(.*)"#<item type="id" name="\1"/>#'; echo '</resources>'; } > "$d/res/values/aapt1_ids.xml"; fi
    touch "$d/.done"
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1); [ -n "$p" ] && pkgs+=("$p")
done
pkgs+=(com.ralvovel.core com.ralvovel.functionxBeta com.ralvovel.functionx.xcard com.ralvovel.opensource com.yt.tronadk)
extra=$(IFS=:; echo "${pkgs[*]}")
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -J "$T/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$extra" -F "$T/resources.ap_"
# Robolectric reads the manifest and the resource apk of this build dir
mkdir -p "$T/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.ralvovel.functionx\n' \
  "$PWD/src/main/AndroidManifest.xml" "$(realpath "$T")/resources.ap_" > "$T/test-classes/com/android/tools/test_config.properties"
