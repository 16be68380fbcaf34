/*
 * Shows the list of chain networks in a RecyclerView and forwards a node picked by the user to a
 * view model. initView builds the list with an empty adapter. initData then obtains the view model
 * and observes two LiveData streams: a progress flag that shows or hides a dialog, and the chain
 * list, which replaces the adapter's data. resultChainList uses the adapter created in initView,
 * so that method has to run before any list is delivered.
 */
package com.ralvovel.functionx.acitivity.setting;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ralvovel.common.utils.DensityUtils;
import com.ralvovel.core.ethereum.model.NodeModel;
import com.ralvovel.functionx.R;
import com.ralvovel.functionx.adapter.ChainListAdapter;
import com.ralvovel.functionx.base.BaseActivity;
import com.ralvovel.functionx.model.NodeNameModel;
import com.ralvovel.functionx.utils.SpacesItemDecoration;
import com.ralvovel.functionx.viewmodel.ChainViewModel;
import com.ralvovel.functionx.viewmodel.ChainViewModelFactory;

import java.util.ArrayList;
import java.util.List;

public class ChainNetworksActivity extends BaseActivity implements ChainListAdapter.OnChainItemClickListener {


    @BindView(R.id.rv_chain_list)
    RecyclerView rvChainListView;

    private ChainListAdapter chainListAdapter;
    private ChainViewModel chainViewModel;
    private List<NodeNameModel> nodeList;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_chain_networks;
    }

    @Override
    public boolean toolbarRightShow() {
        return false;
    }


    @Override
    protected void initView() {
        initToolbar();
        setToolBarCenterTitle(getString(R.string.setting_newtrok_title));
        // The 8 dp spacing is converted to pixels for the current screen density before the
        // decoration is built.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(RecyclerView.VERTICAL, DensityUtils.dp2px(mContext, 8.0F), 775);
        // Starts with an empty list, so the screen renders before the view model has supplied any
        // chains.
        chainListAdapter = new ChainListAdapter(this, new ArrayList<>());
        rvChainListView.setLayoutManager(new LinearLayoutManager(mContext));
        rvChainListView.addItemDecoration(spacesItemDecoration);
        rvChainListView.setAdapter(chainListAdapter);
        chainListAdapter.setOnChainItemClickListener(this);
    }

    @Override
    protected void initData() {
        ChainViewModelFactory chainViewModelFactory = new ChainViewModelFactory();
        // The factory builds the view model, which is scoped to this activity, so a later call for
        // the same activity returns the same instance.
        chainViewModel = ViewModelProviders.of(ChainNetworksActivity.this,chainViewModelFactory).get(ChainViewModel.class);
        // Both observers are bound to this activity's lifecycle; a true value opens the progress
        // dialog and false closes it.
        chainViewModel.progress().observe(this,aBoolean -> {
            if (aBoolean){
                showDialog();
            }else{
                cancelDialog();
            }
        });
        chainViewModel.getAllChain().observe(this,this::resultChainList);
    }


    /**
     * Each emission replaces the adapter's whole data set with the new list rather than merging
     * into it.
     */
    private void resultChainList(List<NodeNameModel> nameModels) {
        nodeList = nameModels;
        chainListAdapter.setNewInstance(nameModels);
    }

    /**
     * Called by the adapter through the listener registered in initView, with both the chain's
     * name entry and the chosen node.
     */
    @Override
    public void onChainNodeItemClick(NodeNameModel nodeNameModel,NodeModel nodeModel) {
        //切换节点
        chainViewModel.changeChain(nodeNameModel,nodeModel);
    }


}
