package com.ralvovel.functionx.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.ralvovel.core.coin.Coin;
import com.ralvovel.functionx.model.ValidatorListModel;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import standin.StandIns;

/**
 * The validators a user delegates to, as the delegation screens load them (DelegatorViewModel
 * through ValidatorsService), from the explorer stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = com.ralvovel.common.base.BaseApplication.class)
public class DelegatorViewModelTest {

    private StandIns standIns;

    @Before
    public void start() throws Exception {
        standIns = StandIns.start(0, 0).pointAppHere();
    }

    @After
    public void stop() throws Exception {
        standIns.close();
        System.clearProperty("functionx.server");
        System.clearProperty("functionx.grpc");
    }

    private static <T> T await(LiveData<T> liveData) throws InterruptedException {
        for (int i = 0; i < 100 && liveData.getValue() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return liveData.getValue();
    }

    @Test
    public void validatorsOfTheChainAreListed() throws Exception {
        DelegatorViewModel viewModel = new DelegatorViewModelFactory().create(DelegatorViewModel.class);
        List<ValidatorListModel> validators = await(viewModel.findValidatorListByType(Coin.FX_COIN));
        assertTrue(validators.size() > 0);
        assertTrue(validators.get(0).getValidatorAddress().contains("valoper"));
        assertEquals(Boolean.FALSE, viewModel.progress().getValue());
    }
}
