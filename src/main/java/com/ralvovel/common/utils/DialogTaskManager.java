/*
 * Queues popup dialogs by priority code and shows them one at a time. Callers first register
 * Builders with addWindow. enableWindow then finds the first builder with the given priority,
 * attaches a dismiss handler, builds the fragment, and either shows it or appends it to
 * mDialogFragmentList. The head of that list is taken to be the dialog on screen. The dismiss
 * handler removes it and calls showNext, which shows the new head or, when the list is empty,
 * clears all builders. PUSH and PUSH_SETTING get special handling; the other codes are treated
 * alike.
 */
package com.ralvovel.common.utils;

import androidx.fragment.app.FragmentManager;

import com.ralvovel.common.dialog.PublicTipsDialogFragment;

import java.util.LinkedList;

/**
 * 弹窗任务管理者
 * <p>
 * 按优先级保存弹窗 builders，链表中存放弹窗 fragment 对象，
 * 每个弹窗关闭时回调，从链表头部删除并展示下一个弹窗
 */
public class DialogTaskManager {


    /**
     * A lazily created shared instance; the constructor is public, so separate instances with
     * their own lists can also exist.
     */
    private static DialogTaskManager mDialogTaskManager;

    /**
     * The registered builders, scanned in insertion order for the first one with a matching
     * priority. Builders are not removed when used, so calling enableWindow twice with one
     * priority builds two fragments from the same builder.
     */
    LinkedList<PublicTipsDialogFragment.Builders> builders;

    /**
     * Built fragments waiting to be shown; index 0 is treated as the one on screen.
     */
    LinkedList<PublicTipsDialogFragment> mDialogFragmentList;

    public static final int PUSH_PRIORITY = 1;
    public static final int PUSH_SETTING_PRIORITY = 2;
    public static final int BACK_UP_PRIORITY = 3;
    public static final int UPDATE_PRIORITY = 4;
    public static final int APP_INTERCEPT_PRIORITY = 5;


    public DialogTaskManager() {
        if (builders == null) {
            builders = new LinkedList<>();
        }

        if (mDialogFragmentList == null) {
            mDialogFragmentList = new LinkedList<>();
        }
    }


    public static DialogTaskManager getInstance() {
        if (mDialogTaskManager == null) {
            synchronized (DialogTaskManager.class) {
                if (mDialogTaskManager == null) {
                    mDialogTaskManager = new DialogTaskManager();
                }
            }
        }
        return mDialogTaskManager;
    }


    /**
     * Returns true if any non-null builder has this priority; an empty list gives false.
     */
    public boolean isBuilders(int priority) {
        if (builders != null) {
            if (builders.size() > 0) {
                for (int i = 0; i < builders.size(); i++) {
                    PublicTipsDialogFragment.Builders pBuilders = builders.get(i);
                    if (pBuilders != null) {
                        if (pBuilders.getPriority() == priority) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * 添加弹窗
     */
    synchronized public DialogTaskManager addWindow(PublicTipsDialogFragment.Builders builder) {
        builders.add(builder);
        return this;
    }

    /**
     * position must be between 0 and size, or LinkedList.add throws IndexOutOfBoundsException.
     */
    synchronized public DialogTaskManager addWindow(int position, PublicTipsDialogFragment.Builders builder) {
        builders.add(position, builder);
        return this;
    }


    /**
     * 任务启动，按优先级取出弹窗并展示或排队
     */
    synchronized public void enableWindow(FragmentManager manager, String tag, int priority) {
        // When no builder has this priority, nothing is built, shown or queued.
        PublicTipsDialogFragment.Builders tBuilders = getTargetBuilder(priority);
        if (tBuilders != null) {
            // The handler captures manager and tag from this call, so queued dialogs shown through
            // showNext later reuse them.
            tBuilders = tBuilders.setPublicTipsDismiss(() -> {
                // Dismissing a PUSH_SETTING dialog removes the head but does not call showNext, so
                // dialogs queued behind it stay hidden until another dismissal or showNext call.
                if (priority == PUSH_SETTING_PRIORITY) {
                    if (mDialogFragmentList.size() <= 0) {
                        return;
                    }
                    //当前展示的弹窗在链表首位
                    mDialogFragmentList.removeFirst();
                } else {
                    // This check guards removeFirst, which throws on an empty list.
                    if (mDialogFragmentList.size() <= 0) {
                        return;
                    }
                    //当前展示的弹窗在链表首位
                    mDialogFragmentList.removeFirst();
                    showNext(manager, tag);
                }
            });

            PublicTipsDialogFragment publicTipsDialogFragment = tBuilders.build();
            //链表为空或推送弹窗时立即显示
            if (mDialogFragmentList.size() <= 0 || priority == PUSH_PRIORITY) {
                publicTipsDialogFragment.show(manager, tag);
            }

            if (priority == PUSH_PRIORITY) {
                //推送弹窗放在链表首位
                mDialogFragmentList.add(0, publicTipsDialogFragment);
            } else {
                mDialogFragmentList.add(publicTipsDialogFragment);
            }

        }

    }


    /**
     * 展示下一个弹窗
     */
    synchronized public void showNext(FragmentManager manager, String tag)
    {
        try {
            // An empty queue ends the run, so all registered builders are dropped and must be
            // added again.
            if (mDialogFragmentList.size() <= 0) {
                if (builders != null) {
                    builders.clear();
                }
                return;
            }
            PublicTipsDialogFragment publicTipsDialogFragment = mDialogFragmentList.get(0);
            // Returns without action when the head is already on screen, so the same fragment is
            // never shown twice.
            if (publicTipsDialogFragment.getDialog() != null && publicTipsDialogFragment.getDialog().isShowing()) {
                return;
            }


            publicTipsDialogFragment.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
            // If show throws, the head is discarded and the next one is tried, recursing until one
            // shows or the list is empty.
            if (mDialogFragmentList.size() > 0) {
                //展示失败的弹窗在链表首位，移除后继续展示下一个
                mDialogFragmentList.removeFirst();
                showNext(manager, tag);
            }
        }

    }


    /**
     * Returns null when builders is null, is empty, or has no matching non-null entry.
     */
    private PublicTipsDialogFragment.Builders getTargetBuilder(int priority) {
        if (builders != null) {
            for (int i = 0; i < builders.size(); i++) {
                PublicTipsDialogFragment.Builders pBuilders = builders.get(i);
                if (pBuilders != null) {
                    if (pBuilders.getPriority() == priority) {
                        return pBuilders;
                    }
                }
            }

        }
        return null;
    }


}
