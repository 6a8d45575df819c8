/*
 * Shows the profile editing screen and connects its views to EditPersonalProfileViewModel.
 * Nickname edits and gender picks are written into the view model's observable fields. When the
 * view model's clickUploadAvator LiveData turns true, a TakePhotoDialog opens, and the photo it
 * returns through onTakePhoto is passed to uploadUserAvator. All wiring happens in
 * initDataAfaterSetView, which attaches listeners and the observer and then calls
 * mViewModel.init(). On finish the caller gets RESULT_OK only when the view model holds user info.
 */
package com.nc.secondary.ui;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.common.base.BaseViewModelFactory;
import com.common.base.base_mvvm.BaseMvvmActivity;
import com.common.utils.FragmentUtils;
import com.common.widget.select_dialog.SingleSelectDialog;
import com.nc.secondary.BR;
import com.nc.secondary.R;
import com.nc.secondary.bean.GenderBean;
import com.nc.secondary.databinding.ActivityEditPersonalProfileBinding;
import com.nc.secondary.viewmodel.EditPersonalProfileViewModel;
import com.photo.TakePhotoDialog;

import java.util.ArrayList;
import java.util.List;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.nc.lib_coremodel.arouter.ARouterPath;

@Route(path = ARouterPath.EditPersonalProfileActivity)
public class EditPersonalProfileActivity extends BaseMvvmActivity<ActivityEditPersonalProfileBinding, EditPersonalProfileViewModel> implements TakePhotoDialog.OnPhotoNavigationListener {
    /**
     * Static option list shared by every instance. The position of each GenderBean is the index
     * kept in userSexIndexObservable, so index 0 is the first label added and 1 the second;
     * reordering the adds changes what a stored index means.
     */
    private static List<GenderBean> genderBeanList = new ArrayList<>();

    static {
        genderBeanList.add(new GenderBean("女"));
        genderBeanList.add(new GenderBean("男"));
    }

    @Override
    protected int getViewByResourceId() {
        return R.layout.activity_edit_personal_profile;
    }

    @Override
    protected int initVariableId() {
        return BR.viewModel;
    }

    @Override
    protected EditPersonalProfileViewModel initViewModel() {
        // The view model comes from the shared BaseViewModelFactory through ViewModelProvider, so
        // it is scoped to this activity and outlives configuration changes.
        BaseViewModelFactory variousViewModel = BaseViewModelFactory.getInstance();
        return new ViewModelProvider(this, variousViewModel).get(EditPersonalProfileViewModel.class);
    }

    @Override
    protected void initDataAfaterSetView(Bundle savedInstanceState) {
        setToolbar(mBinding.groupToolbar.toolbar);
        mBinding.groupToolbar.tvTitleCenter.setText("个人资料");
        initImmersionBar(mBinding.groupToolbar.root);
        // The layout binds the nickname one way: the typed text goes back to the view model here.
        TextViewBindingAdapter.setTextWatcher(mBinding.etNickename, null, null, null,
                () -> mViewModel.userNicknameObservable.set(mBinding.etNickename.getText().toString()));
        mBinding.llSex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showSelectSex();
            }
        });
        // The LiveData carries a nullable Boolean: null is ignored, true opens the photo dialog,
        // and false does nothing.
        mViewModel.clickUploadAvator.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if(aBoolean==null){
                    return;
                }
                if (aBoolean){
                    FragmentUtils.showDialog(getSupportFragmentManager(),TakePhotoDialog.class);
                }
            }
        });
        mViewModel.init();
    }

    private void showSelectSex() {
        // The dialog opens with the current index preselected. A pick stores both the index and
        // its label, so the two observables stay in step, for example index 1 with the second
        // label. Cancelling leaves both unchanged.
        SingleSelectDialog dialog = SingleSelectDialog.Builder(this, genderBeanList, mViewModel.userSexIndexObservable.get());
        dialog.show();
        dialog.setSelectedListerner(new SingleSelectDialog.OnItemSelectedListerner<GenderBean>() {
            @Override
            public void selected(GenderBean genderBean, int index) {
                mViewModel.userSexIndexObservable.set(index);
                mViewModel.userSexObservable.set(genderBeanList.get(index).getGender());
            }

            @Override
            public void cancelSelected() {

            }
        });
    }

    @Override
    public void finish() {
        // RESULT_OK is set only when user info is non-null. Otherwise the result stays at the
        // Activity default, RESULT_CANCELED. It must be set before super.finish() to reach the
        // caller.
        if (mViewModel.userinfoObserverable.get()!=null){
            setResult(Activity.RESULT_OK);
        }
        super.finish();
    }

    @Override
    protected void initDataBeforeSetView() {

    }

    @Override
    protected void initOtherObseravable() {

    }

    @Override
    public void onTakePhoto(Bitmap bitmap) {
        mViewModel.uploadUserAvator(bitmap);
    }
}
