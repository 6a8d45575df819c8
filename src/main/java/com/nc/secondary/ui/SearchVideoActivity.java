/*
 * Runs video search in a single container that first shows a suggestion fragment. The keyboard's
 * search key, the search button and a keyword click in that fragment all lead to showSearchResult.
 * That method hides the keyboard, rejects empty text and passes the keyword to the suggestion
 * fragment. It then replaces the container with a result fragment on the first search, or hands
 * the keyword to the existing one. A null searchVideoResultFragment therefore means no results
 * have been shown yet.
 */
package com.nc.secondary.ui;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.utils.FragmentUtils;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.databinding.ActivitySearchVideoBinding;
import com.nc.secondary.fragment.SearchVideoNormalFragment;
import com.nc.secondary.fragment.SearchVideoResultNormalFragment;
import com.nc.secondary.viewmodel.SearchVideoViewModel;
import com.tendcloud.tenddata.TCAgent;

import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

/**
 * 视频搜索
 */
@Route(path = ARouterPath.SearchVideoActivity)
public class SearchVideoActivity extends BaseMvvmActivity<ActivitySearchVideoBinding, SearchVideoViewModel> {
    private SearchVideoNormalFragment searchVideoFragment;
    /**
     * Null until the first accepted search, then reused for every later keyword.
     */
    private SearchVideoResultNormalFragment searchVideoResultFragment;

    @Override
    protected void initDataBeforeSetView() {
        // Records a search analytics event through TCAgent.
        TCAgent.onEvent(SearchVideoActivity.this, "搜索");
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_search_video;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected SearchVideoViewModel initViewModel() {
        BaseViewModelFactory factory = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, factory).get(SearchVideoViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        initImmersionBar(mBinding.llSearchRoot);

        mBinding.includeSearchBox.etInputSearchContent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search. Returning false leaves the
                // event unconsumed, so the editor's default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    showSearchResult();
                }
                return false;
            }
        });

        initFragment();

        mBinding.includeSearchBox.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishCurrentActivity();
            }
        });

        mBinding.includeSearchBox.tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showSearchResult();
            }
        });
    }

    @Override
    protected void initOtherObseravable() {

    }


    private void initFragment() {
        // The fragment is added only while the field is null, but the listener below is set every
        // time this runs.
        if (searchVideoFragment == null) {
            searchVideoFragment = (SearchVideoNormalFragment) FragmentUtils.addFragment(getSupportFragmentManager(), SearchVideoNormalFragment.class, R.id.fl_container);
        }
        searchVideoFragment.setOnKeyClickListener(new SearchVideoNormalFragment.OnKeyClickListener() {
            @Override
            public void onClickKey(String key) {
                mBinding.includeSearchBox.etInputSearchContent.setText(key);
                showSearchResult();
            }

            @Override
            public void onHotLoad(List<String> allData) {
                // The first hot keyword becomes the input hint.
                mBinding.includeSearchBox.etInputSearchContent.setHint(allData.get(0));
            }
        });
    }

    private void showSearchResult() {
        hideSoftKeyboard();
        // StringUtils.isEmpty rejects only null or zero-length text, so a string of spaces still
        // counts as a search.
        String content = mBinding.includeSearchBox.etInputSearchContent.getText().toString();
        if (StringUtils.isEmpty(content)) {
            ToastUtils.showShort("没有输入任何内容，无法搜索呢！");
            return;
        }
        searchVideoFragment.data(content);
        Bundle bundle = SearchVideoResultNormalFragment.generateKeyBundle(content);
        // On the first search, the container is replaced with a result fragment built from the
        // keyword bundle, and the fragment is kept. On later searches, such as a second keyword,
        // data is called on that same instance instead.
        if (searchVideoResultFragment == null) {
            searchVideoResultFragment = (SearchVideoResultNormalFragment) FragmentUtils.replaceFragment(getSupportFragmentManager(), SearchVideoResultNormalFragment.class, R.id.fl_container, false, null, bundle);
        } else {
            searchVideoResultFragment.data(content);
        }
    }
}
