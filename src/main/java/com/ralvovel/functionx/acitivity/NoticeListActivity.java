/*
 * Shows the wallet's notice list: pending transfers and a backup reminder pinned at the top, then
 * stored notices loaded page by page, with swipe-to-delete and live updates. Every change to the
 * backing list mData goes through the tasks queue of NoticeTask objects. executeTask drains that
 * queue in passes, changing mData in the producer and refreshing the adapter in onNext.
 * indexPending counts the pinned rows at the head of mData, so pushed notices land just below them
 * and confirmed transfers shrink that count. mOffset is the next page number given to the notice
 * query, while block query results and EventBus pushes add new tasks to the same queue.
 */
package com.ralvovel.functionx.acitivity;

import android.transition.Fade;
import android.transition.Transition;
import android.util.Log;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.ralvovel.account.User;
import com.ralvovel.account.WalletDaoManager;
import com.ralvovel.account.database.NoticeModel;
import com.ralvovel.account.database.TransactionModel;
import com.ralvovel.account.enums.NoticeType;
import com.ralvovel.account.model.UserInfoModel;
import com.ralvovel.common.swipe.QMUIRVItemSwipeAction;
import com.ralvovel.common.swipe.QMUISwipeAction;
import com.ralvovel.common.utils.RxUtils;
import com.ralvovel.core.enums.MsgType;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.NoticeListAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.enums.BlockState;
import com.ralvovel.functionx.enums.BlockTaskState;
import com.ralvovel.functionx.model.NoticeTask;
import com.ralvovel.functionx.view.RecordLoadMoreView;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModel;
import com.ralvovel.functionx.viewmodel.BlockQueryViewModelFactory;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NoticeListActivity extends BaseActivity  implements OnLoadMoreListener {

    private AppBarLayout headLayout;
    private RecyclerView rvNoticeList;
    private LinearLayoutManager linearLayoutManager;
    private CompositeDisposable mCompositeDisposable;
    private BlockQueryViewModel mBlockQueryViewModel;
    private NoticeListAdapter mNoticeListAdapter;
    private QMUIRVItemSwipeAction swipeAction;
    /**
     * Request kinds accepted by requestData; they are compile-time constants so the switch can use
     * them as case labels.
     */
    private final String Refresh = "refresh";
    private final String Append = "append";
    /**
     * Work waiting for executeTask; a task stays here until its pass has processed it.
     */
    private final LinkedList<NoticeTask> tasks = new LinkedList<>();
    /**
     * Number of pinned rows (pending transfers plus the backup reminder) at the start of mData;
     * new ordinary notices are inserted at this index.
     */
    private int indexPending = 0;
    private int animateType = 1;

    private final List<NoticeModel> mData = new ArrayList<>();
    /**
     * True while executeTask is draining, so a nested call only enqueues its task and returns.
     */
    private boolean isTasks = false;
    /**
     * Page number for the next notice query; refresh and each non-empty appended page advance it
     * by one.
     */
    private int mOffset = 0;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_notice_list;
    }

    @Override
    protected void initView() {
        mCompositeDisposable = new CompositeDisposable();
        headLayout = findViewById(R.id.layout_heads);
        rvNoticeList = findViewById(R.id.rv_notice_list);
        // Defaults to 0 when the launching intent carries no key_type.
        animateType = getIntent().getIntExtra("key_type", 0);
        findViewById(R.id.btn_fold).setOnClickListener(this::closeNotice);
        headLayout.setVisibility(View.VISIBLE);
    }

    public Transition buildEnterTransition() {
        Fade fade = new Fade();
        fade.setDuration(150);
        return fade;
    }

    /**
     * Registers this activity as the load-more listener, so reaching the list end calls onLoadMore
     * and then requestData(Append).
     */
    public void initLoadMore() {
        // 设置上拉刷新自定义样式
        mNoticeListAdapter.getLoadMoreModule().setLoadMoreView(new RecordLoadMoreView());
        // 设置上拉刷新监听器
        mNoticeListAdapter.getLoadMoreModule().setOnLoadMoreListener(this);
        // 设置已可上拉刷新
        mNoticeListAdapter.getLoadMoreModule().setAutoLoadMore(true);
        // 当自动加载开启，同时数据不满一屏时，是否继续执行自动加载更多(默认为true)
        mNoticeListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }
    @Override
    protected void initData() {
        mBlockQueryViewModel = BlockQueryViewModelFactory.getFactory().create(BlockQueryViewModel.class);
        mNoticeListAdapter = new NoticeListAdapter(mData);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        this.linearLayoutManager = linearLayoutManager;
        rvNoticeList.setLayoutManager(linearLayoutManager);
        rvNoticeList.setAdapter(mNoticeListAdapter);
        initLoadMore();
        // The first page is requested before the swipe handling is attached.
        requestData(Refresh);
        swipeAction = new QMUIRVItemSwipeAction(true, new QMUIRVItemSwipeAction.Callback() {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                List<NoticeModel> data = mNoticeListAdapter.getData();
                // getLayoutPosition is -1 for a holder without a laid-out position, and the size
                // check guards against a list that shrank since binding.
                int layoutPosition = viewHolder.getLayoutPosition();
                if(data.size()<= layoutPosition || layoutPosition ==-1){
                    return;
                }
                NoticeModel noticeModel = data.get(layoutPosition);
                mNoticeListAdapter.remove(noticeModel);
                // The row leaves the adapter at once, and the stored notice is deleted afterwards
                // by id in removeMsg.
                removeMsg(noticeModel.getId());
                super.onSwiped(viewHolder, direction);
            }

            @Override
            public int getSwipeDirection(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                List<NoticeModel> data = mNoticeListAdapter.getData();
                // Returning 0 here disables swiping for a position past the end of the data. Every
                // other row returns 1 unless it matches one of the types below.
                if( data.size()<= viewHolder.getLayoutPosition() ){
                    return 0;
                }
                if( viewHolder.getLayoutPosition() !=-1 ){
                    NoticeModel noticeModel = data.get(viewHolder.getLayoutPosition());
                    // pending transfers and the backup reminder cannot be swiped away
                    switch (noticeModel.getIdType()){
                        case TRANSFER_PENDING:
                        case TRANSFER_CROSS_CHAIN_PENDING:
                        case BACKUP:
                            return 0;
                    }
                }
                return 1;
            }

            @Override
            public void onClickAction(QMUIRVItemSwipeAction swipeAction,
                                      RecyclerView.ViewHolder selected,
                                      QMUISwipeAction action) {
                List<NoticeModel> data = mNoticeListAdapter.getData();
                int layoutPosition = selected.getLayoutPosition();
                if(data.size()<= layoutPosition || layoutPosition ==-1){
                    return;
                }
                NoticeModel noticeModel = data.get(layoutPosition);
                // Tapping the swipe action removes the notice the same way a full swipe does.
                mNoticeListAdapter.remove(noticeModel);
                removeMsg(noticeModel.getId());
                super.onClickAction(swipeAction, selected, action);
            }
        });
        swipeAction.attachToRecyclerView(rvNoticeList);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(mContext);
        rvNoticeList.setLayoutManager(linearLayoutManager1);
        // After a 200 ms delay, every stored notice is marked read and the whole list is written
        // back.
        mCompositeDisposable.add(Observable.timer(200, TimeUnit.MILLISECONDS)
                .compose(RxUtils.rxSchedulerHelper())
                .doOnNext(aLong -> {
                    List<NoticeModel> noticeList = WalletDaoManager.getInstance().queryNoticeMsg();
                    for (int i = 0; i < noticeList.size(); i++) {
                        noticeList.get(i).isRead = true;
                    }
                    WalletDaoManager.getInstance().upDataNoticeList(noticeList);
                }).subscribe());
        // The observer is tied to this activity's lifecycle, so block results arrive only while it
        // is active.
        mBlockQueryViewModel.getBlockHashResult().observe(this, blockChangedModel -> {
            BlockTaskState taskState = blockChangedModel.getTaskState();
            List<TransactionModel> transactionModel = blockChangedModel.getTransactionModel();
            // Only a successful or cross-chain-build result carrying at least one transaction is
            // queued. A first transaction whose state maps to FAIL is dropped.
            if((taskState == BlockTaskState.SUCCESS || taskState == BlockTaskState.CROSS_CHAIN_BUILD) && transactionModel!=null && transactionModel.size()>0){
                TransactionModel transaction = transactionModel.get(0);
                BlockState blockState = BlockState.valueOf(transaction.getState());
                if(blockState ==BlockState.FAIL){
                    return;
                }
                // Task 5 updates or removes the pending row whose hash matches this transaction.
                tasks.add(new NoticeTask(5,transaction));
                executeTask();
            }
        });
    }

    public void requestData(String type){
        switch (type){
            // Refresh puts the pending transfers ahead of the first stored page and emits them as
            // one task-0 batch, using the scheduling that RxUtils applies.
            case Refresh:
                mCompositeDisposable.add(
                        Observable.create((ObservableOnSubscribe<List<NoticeModel>>) emitter -> {
                            List<NoticeModel> models = queryPendingData();
                            List<NoticeModel> noticeModels = WalletDaoManager.getInstance().queryWhereNoticeMsg2(mOffset);
                            models.addAll(noticeModels);
                            emitter.onNext(models);
                            emitter.onComplete();
                        }).compose(RxUtils.rxSchedulerHelper()).doOnNext(noticeModels -> {
                            addTaskList(0,noticeModels);
                        }).doOnError(throwable -> {
                            throwable.printStackTrace();
                        }).subscribe()
                );
                break;
            case Append:
                // Append queries the next page directly on the caller, then queues it as task 1.
                List<NoticeModel> noticeList = WalletDaoManager.getInstance().queryWhereNoticeMsg2(mOffset);
                addTaskList(1,noticeList);
                break;
        }
    }

    /**
     * Every list change enters through this queue; executeTask processes the task now, or later if
     * a pass is already running.
     */
    public void addTaskList(int type,List<NoticeModel> list){
        tasks.add(new NoticeTask(type,list));
        executeTask();
    }

    // Task states: 0 refresh, 1 append, 2 backup reminder, 3 pushed notice,
    // 4 new pending, 5 pending update, 6 pending removed
    private  void executeTask(){
        // Only one pass runs at a time; tasks added meanwhile wait for the rerun from onComplete.
        if(isTasks){
            return;
        }
        isTasks = true;
        // The Observable has no scheduler, so this body runs synchronously inside subscribe, and
        // each onNext below runs inline between two mutations of mData.
        Observable.create((ObservableOnSubscribe<NoticeTask>) emitter -> {
            // The loop walks a copy, so tasks queued during the pass are not seen here. For
            // example, getBackupsData, called from case 0's onNext, adds a task 2 that the next
            // pass handles.
            Iterator<NoticeTask> iterator = new ArrayList<>(tasks).iterator();
            while (iterator.hasNext()){
                isTasks = true;
                NoticeTask taskModel = iterator.next();
                List<NoticeModel> noticeList = taskModel.getNoticeList();
                TransactionModel transaction = taskModel.getTransaction();
                int state = taskModel.getState();
                switch (state){
                    case 0:
                        // A refresh counts as page one, so the first load-more asks for offset 1.
                        mOffset++;
                        mData.addAll(noticeList);
                        emitter.onNext(taskModel);
                        break;
                    case 1:
                        // An empty page leaves mOffset unchanged but is still emitted, so onNext
                        // can end load-more.
                        if(noticeList.size() > 0){
                            mOffset++;
                            mData.addAll(noticeList);
                        }
                        emitter.onNext(taskModel);
                    break;
                    case 2:
                        // The backup reminder goes to the very top and widens the pinned region by
                        // one row.
                        mData.addAll(0,noticeList);
                        indexPending++;
                        emitter.onNext(taskModel);
                        break;
                    case 3:
                        // Pushed notices go just after the pinned rows without changing
                        // indexPending; with two pending rows and a backup reminder, indexPending
                        // is 3, so the push lands at index 3.
                        mData.addAll(indexPending,noticeList);
                        emitter.onNext(taskModel);
                        break;
                    case 4:
                        mData.addAll(indexPending,noticeList);
                        emitter.onNext(taskModel);
                        // indexPending grows only after emission, so onNext sees the old value,
                        // which is the start of the inserted range.
                        indexPending = indexPending + noticeList.size();
                        break;
                    case 5:
                        int trState = transaction.getState();
                        String hash = transaction.getHash();
                        // This local counter is separate from the field and tracks trNext's
                        // position in mData for set. It is not advanced for a removed row, so it
                        // stays aligned with the shortened list.
                        int indexPending = 0;
                        Iterator<NoticeModel> trIterator = mData.iterator();
                        while (trIterator.hasNext()){
                            NoticeModel trNext = trIterator.next();
                            TransactionModel oldTransaction = trNext.getTransactionModel();
                            if(oldTransaction!=null && oldTransaction.getHash().equals(hash)){
                                // A confirmed transfer drops its row and emits task 6 for each
                                // removed row so onNext can shrink the pinned count. Any other
                                // state swaps in the new transaction in place.
                                if(BlockState.valueOf(trState)==BlockState.SUCCESS){
                                    trIterator.remove();
                                    emitter.onNext(new NoticeTask(6,transaction));
                                    continue;
                                }else{
                                    trNext.setTransactionModel(transaction);
                                    mData.set(indexPending,trNext);
                                }
                            }
                            indexPending++;
                        }
                        taskModel.setState(5);
                        emitter.onNext(taskModel);
                        break;
                }
                // The processed task leaves the shared queue only after its work is done.
                tasks.remove(taskModel);
            }
            emitter.onComplete();
        }).subscribe(new Observer<NoticeTask>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(NoticeTask taskModel) {
                int state = taskModel.getState();
                List<NoticeModel> noticeList = taskModel.getNoticeList();
                switch (state){
                    case 0:
                        // After a refresh the whole list is redrawn, load-more is released, and
                        // the backup reminder check may queue task 2.
                        mNoticeListAdapter.notifyDataSetChanged();
                        mNoticeListAdapter.getLoadMoreModule().loadMoreComplete();
                        getBackupsData();
                        break;
                    case 1:
                        if(noticeList.size() > 0){
                            mNoticeListAdapter.notifyDataSetChanged();
                            mNoticeListAdapter.getLoadMoreModule().loadMoreComplete();
                        }else{
                            // An empty appended page marks the end of the data, so no further
                            // load-more is shown.
                            mNoticeListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            mNoticeListAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                        break;
                    case 4:
                        mNoticeListAdapter.notifyItemRangeInserted(indexPending,noticeList.size());
                        mNoticeListAdapter.notifyDataSetChanged();
                        rvNoticeList.scrollToPosition(0);
                        break;
                    case 6:
                        // Each removed pending row shrinks the pinned region, clamped at zero.
                        if(indexPending>0){
                            indexPending--;
                        }
                        mNoticeListAdapter.notifyDataSetChanged();
                        break;
                    default:
                        // Tasks 2, 3 and 5 only need a full redraw.
                        mNoticeListAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
            }

            @Override
            public void onComplete() {
                // Clearing the flag before the check lets the rerun start a new pass for tasks
                // queued during this one.
                isTasks = false;
                if(tasks.size()>0){
                    Log.e("getPendingTransaction","doOnComplete");
                    executeTask();
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void getPush(NoticeModel noticeModel){
       // A negative pinned count is reset to zero before the push is inserted at that index.
       if(indexPending<=0){
           indexPending=0;
       }
       ArrayList<NoticeModel> backUpList = new ArrayList<>();
       backUpList.add(noticeModel);
       addTaskList(3,backUpList);
    }

    public void getBackupsData(){
        UserInfoModel userInfo = User.getUserInfo();
        // The reminder is added only when user info exists and its backup flag is false.
        if(userInfo!=null){
            boolean backups = userInfo.isBackups();
            if(!backups){
                NoticeModel noticeModel = new NoticeModel();
                noticeModel.setBody(getString(R.string.notif_backup));
                noticeModel.setTitle("");
                noticeModel.setMsgType(NoticeType.BACKUP.getNoticeId());
                noticeModel.setRead(false);
                ArrayList<NoticeModel> backUpList = new ArrayList<>();
                backUpList.add(noticeModel);
                addTaskList(2,backUpList);
            }
        }
    }

    private List<NoticeModel> queryPendingData(){
        // Each pending transaction becomes a synthetic notice typed as cross-chain or ordinary
        // pending, according to its method id.
        List<TransactionModel> transactionList = mBlockQueryViewModel.queryPendingNoticeTransaction();
        List<NoticeModel>  mQueryPendingList  = new ArrayList<>();
        for (int i = 0; i < transactionList.size(); i++) {
            TransactionModel transactionModel = transactionList.get(i);
            NoticeModel noticeModel = new NoticeModel();
            String methodId = transactionModel.getMethodId();
            if (MsgType.getMethodId(methodId).isCorssChain()) {
                noticeModel.setMsgType(NoticeType.TRANSFER_CROSS_CHAIN_PENDING.getNoticeId());
            } else {
                noticeModel.setMsgType(NoticeType.TRANSFER_PENDING.getNoticeId());
            }
            noticeModel.setTransactionModel(transactionModel);
            mQueryPendingList.add(noticeModel);
        }
        // The pinned count grows by the number of pending rows; two pending transfers on a fresh
        // screen move indexPending from 0 to 2.
        indexPending = indexPending + mQueryPendingList.size();
        return mQueryPendingList;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Pushes reach getPush only while the activity is resumed. The isRegistered check avoids
        // the error EventBus raises when a subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    private void removeMsg(Long id){
        mCompositeDisposable.add(Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
            // Waits 50 ms before deleting the stored notice.
            Thread.sleep(50);
            WalletDaoManager.getInstance().deleteNotice(id);
            emitter.onNext(true);
            emitter.onComplete();
        }).compose(RxUtils.rxSchedulerHelper()).doOnNext(aBoolean -> {

        }).subscribe());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mNoticeListAdapter!=null)mNoticeListAdapter.cancelAnimation();
        if(mCompositeDisposable!=null && !mCompositeDisposable.isDisposed()){
            // clear disposes the tracked subscriptions but leaves the container usable.
            mCompositeDisposable.clear();
        }
    }

    private void closeNotice(View view){
        onBackPressed();
    }


    @Override
    public void onBackPressed() {
        // The 400 ms fade starts, and the activity is finished at the same time rather than after
        // the fade.
        ViewCompat.animate(rvNoticeList).alpha(0.0f).setDuration(400).start();
        super.onBackPressed();
    }

    @Override
    public void onLoadMore() {
        requestData(Append);
    }


}
