/*
 * Shows a feedback screen where the user picks one of four categories and submits. select_option
 * holds the chosen category constant. Each category view's click sets it and calls
 * changeOptionView, which restyles all four views so exactly the chosen one looks selected. The
 * submit button passes the current category number to FeedbackViewModel.submitContent.
 */
package com.nc.secondary.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivityFeedBackBinding;
import com.nc.secondary.viewmodel.FeedbackViewModel;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.FeedbackActivity)
public class FeedBackActivity extends BaseMvvmActivity<ActivityFeedBackBinding, FeedbackViewModel> {
    /**
     * Category codes 1 to 4 are the values submitContent receives. They must stay distinct,
     * because changeOptionView tells the views apart only by comparing against each one.
     */
    private final int OPTION_COPYRIHGT_INFO = 1;
    private final int OPTION_SCREEN_SHOW = 2;
    private final int OPTION_CONTENT_ERROR = 3;
    private final int OPTION_OTHER_PROBLEM = 4;

    private int select_option = OPTION_COPYRIHGT_INFO;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class, where the layout and view model are set up.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_feed_back;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected FeedbackViewModel initViewModel() {
        BaseViewModelFactory variousViewModel = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, variousViewModel).get(FeedbackViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        setToolbar(mBinding.toolbarCenter.toolbar);
        initImmersionBar(mBinding.toolbarCenter.root);
        mBinding.toolbarCenter.tvTitleCenter.setText("意见反馈");
        initSelectItem();
        // Called once at setup so the default option is highlighted before any tap.
        changeOptionView();
        mBinding.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //提交数据
                mViewModel.submitContent(select_option);
            }
        });
    }

    private void initSelectItem() {
        // Each handler sets its own constant and then restyles, so the last tapped view wins. For
        // example, a tap on the content-error view sets 3.
        mBinding.tvFeedbackContentError.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_option = OPTION_CONTENT_ERROR;
                changeOptionView();
            }
        });
        mBinding.tvFeedbackCopyrightInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_option = OPTION_COPYRIHGT_INFO;
                changeOptionView();
            }
        });
        mBinding.tvFeedbackScreenShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_option = OPTION_SCREEN_SHOW;
                changeOptionView();
            }
        });
        mBinding.tvFeedbackOtherProblem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                select_option = OPTION_OTHER_PROBLEM;
                changeOptionView();
            }
        });
    }

    /**
     * Every option item is restyled: white text and the selected background when it is
     * chosen, black text and the unselected background otherwise.
     */
    private void changeOptionView() {
        // Each view is tested against its own constant. Example: with select_option 3, only the
        // content-error view gets "#FFFFFF" and the select drawable, and the other three get
        // "#000000" and the unselect drawable.
        mBinding.tvFeedbackContentError.setTextColor(Color.parseColor(select_option == OPTION_CONTENT_ERROR ? "#FFFFFF" : "#000000"));
        mBinding.tvFeedbackContentError.setBackgroundResource(select_option == OPTION_CONTENT_ERROR ? R.drawable.tvselector_feedback_onaction_select : R.drawable.tvselector_feedback_onaction_unselect);
        mBinding.tvFeedbackCopyrightInfo.setTextColor(Color.parseColor(select_option == OPTION_COPYRIHGT_INFO ? "#FFFFFF" : "#000000"));
        mBinding.tvFeedbackCopyrightInfo.setBackgroundResource(select_option == OPTION_COPYRIHGT_INFO ? R.drawable.tvselector_feedback_onaction_select : R.drawable.tvselector_feedback_onaction_unselect);
        mBinding.tvFeedbackScreenShow.setTextColor(Color.parseColor(select_option == OPTION_SCREEN_SHOW ? "#FFFFFF" : "#000000"));
        mBinding.tvFeedbackScreenShow.setBackgroundResource(select_option == OPTION_SCREEN_SHOW ? R.drawable.tvselector_feedback_onaction_select : R.drawable.tvselector_feedback_onaction_unselect);
        mBinding.tvFeedbackOtherProblem.setTextColor(Color.parseColor(select_option == OPTION_OTHER_PROBLEM ? "#FFFFFF" : "#000000"));
        mBinding.tvFeedbackOtherProblem.setBackgroundResource(select_option == OPTION_OTHER_PROBLEM ? R.drawable.tvselector_feedback_onaction_select : R.drawable.tvselector_feedback_onaction_unselect);
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initOtherObseravable() {

    }
}
