/*
 * Hands out one process-wide BlockQueryViewModel through a lazily created singleton factory. Both
 * getFactory and getViewModel are synchronized, so concurrent first calls build only one instance
 * of each. create ignores the requested class and always returns the shared view model cast to T,
 * so it suits only requests for BlockQueryViewModel.
 */
package com.ralvovel.functionx.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.ralvovel.functionx.repository.block.BlockQueryRepository;

public class BlockQueryViewModelFactory implements ViewModelProvider.Factory {

    private volatile static BlockQueryViewModelFactory factory;

    private volatile static BlockQueryViewModel viewModel;

    public static synchronized BlockQueryViewModelFactory getFactory() {
        if (factory == null) {
            factory = new BlockQueryViewModelFactory();
        }
        return factory;
    }

    private static synchronized BlockQueryViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new BlockQueryViewModel(new BlockQueryRepository());
        }
        return viewModel;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) getViewModel();
    }

}
