/*
 * Holds the editable profile fields as observable values for a bound screen, fills them from the
 * server, and sends edits or a new avatar back. init checks that a user id exists, seeds the
 * fields from the locally cached user info, then queryUserInfo replaces them with the server's
 * detail. uploadUserAvator compresses a bitmap to JPEG, posts it as a multipart file and stores
 * the resulting address in avatorUrlObservable, which modifyUserinfo later sends along with the
 * other fields. Each of the three request kinds keeps its own Disposable, and starting a request
 * disposes a still-running one of the same kind first.
 */
package com.nc.secondary.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.lifecycle.MutableLiveData;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.common.base.base_mvvm.BaseViewModel;
import com.nc.lib_coremodel.bean.BaseBean;
import com.nc.lib_coremodel.bean.mine.UploadImageResultBean;
import com.nc.lib_coremodel.bean.mine.UserDetailBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.lib_coremodel.model.HttpResponseErrorMsgObserver;
import com.nc.lib_coremodel.utils.APPSpUtils;
import com.nc.secondary.model.EditPersonalProfileModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class EditPersonalProfileViewModel extends BaseViewModel<EditPersonalProfileModel> {

    public ObservableField<String> avatorUrlObservable = new ObservableField<>();
    public ObservableField<String> userNicknameObservable = new ObservableField<>();
    public ObservableField<String> userSexObservable = new ObservableField<>();
    /**
     * Holds 1 or 0 as set by updateUserInfo, and modifyUserinfo sends it as a string. If it was
     * never set, String.valueOf renders the null Integer as "null".
     */
    public ObservableField<Integer> userSexIndexObservable = new ObservableField<>();
    public ObservableField<String> userPhoneObservable = new ObservableField<>();
    public ObservableField<String> userWechatObservable = new ObservableField<>();
    public ObservableField<String> userEmailObservable = new ObservableField<>();
    /**
     * needUploadAvator posts true here, so any observer is notified on the main thread whichever
     * thread made the call.
     */
    public MutableLiveData<Boolean> clickUploadAvator = new MutableLiveData<>();
    /**
     * Holds the last detail fetched by queryUserInfo. modifyUserinfo takes the city from it, and
     * sends "" when nothing has been fetched yet.
     */
    public ObservableField<UserDetailBean.DataBean> userinfoObserverable = new ObservableField<>();
    /**
     * Both values are read once, in the constructor, so a login or logout after construction is
     * not seen by this instance.
     */
    private String userId;
    private String user_token;
    /**
     * Each Disposable is stored in its request's onSubscribe and read by the matching cancel
     * method.
     */
    private Disposable updateUserinfoDisposable;
    private Disposable uploadAvatorDisposable;
    private Disposable userinfoQueryDisposable;


    public EditPersonalProfileViewModel(@NonNull Application application) {
        super(application);
        userId = UserInfoManager.getInstance().getUserId();
        user_token = UserInfoManager.getInstance().getAuthToken();
    }


    @Override
    protected EditPersonalProfileModel createModel() {
        return new EditPersonalProfileModel();
    }

    /**
     * 编辑个人信息
     */
    public void modifyUserinfo() {
        // Sends nothing while the avatar URL is null or empty, so an update needs an avatar taken
        // from the cache, the query or an upload.
        if (StringUtils.isEmpty(avatorUrlObservable.get())) return;
        cancelUpdateUserinfo();
        ApiModel.getApiCore().modifyUserinfoFull(
                user_token,
                userId,
                userNicknameObservable.get() ,
                String.valueOf(userSexIndexObservable.get()),
                avatorUrlObservable.get(),
                userinfoObserverable.get() == null ? "" : userinfoObserverable.get().city,
                userEmailObservable.get(),
                "8D6Qey"
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<BaseBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        updateUserinfoDisposable = d;
                    }
                    @Override
                    public void onResponseSuccess(BaseBean bean) {
                        // Only a "0" code shows the success toast, and any other code passes
                        // silently here.
                        if (StringUtils.equals(bean.code, "0")) {
                            ToastUtils.showShort("用户信息更新成功");
                        }
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                    }
                });
    }

    /**
     * 拉取用户信息
     */
    public void queryUserInfo() {
        // Disposes a query still in flight, so at most one response can overwrite the fields.
        cancelQueryUserinfo();
        ApiModel.getApiCore().getUserDetail(user_token, userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpResponseErrorMsgObserver<UserDetailBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        userinfoQueryDisposable = d;
                    }

                    @Override
                    public void onResponseSuccess(UserDetailBean bean) {
                        super.onResponseSuccess(bean);
                        // The bean is stored before its fields are copied, so modifyUserinfo can
                        // read the city from it.
                        userinfoObserverable.set(bean.data);
                        updateUserInfo(bean.data);
                    }

                    @Override
                    public void onFinished() {
                        super.onFinished();
                        userinfoQueryDisposable = null;
                    }
                });
    }

    /**
     * Overwrites every displayed field with the server's values, replacing what
     * initUserinfoOnCache set from the cache.
     */
    private void updateUserInfo(UserDetailBean.DataBean data) {
        avatorUrlObservable.set(data.image);
        userNicknameObservable.set(data.userName);
        // Only "1" counts as 男 with index 1; any other value, null included, becomes 女 with
        // index 0.
        userSexObservable.set("1".equals(data.sex) ? "男" : "女");
        userSexIndexObservable.set("1".equals(data.sex) ? 1 : 0);
        userEmailObservable.set(data.email);
        userWechatObservable.set(data.wechat);
        userPhoneObservable.set(data.phoneNumber);

    }

    /**
     * Only raises an event on clickUploadAvator. Picking the image is left to whatever observes
     * it, and uploadUserAvator is called separately.
     */
    public void needUploadAvator() {
        clickUploadAvator.postValue(true);
    }

    /**
     * 上传用户头像
     */
    public void uploadUserAvator(Bitmap bitmap) {
        // A null bitmap makes compress throw a NullPointerException, and a failed compress throws
        // one on purpose. The catch below turns both into the same failure toast, and no request
        // is sent.
        try {
            cancelUploadAvator();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // JPEG at quality 100 is written into memory, then sent as the "file" form field named
            // "image.jpg".
            if (bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)) {
                byte[] imageByte = out.toByteArray();
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", "image.jpg",
                        RequestBody.create(imageByte, MediaType.parse("image/jpg")));
                ApiModel.getApiCore().uploadImage(body)
                        .subscribeOn(Schedulers.single())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new HttpResponseErrorMsgObserver<UploadImageResultBean>() {

                            @Override
                            public void onSubscribe(Disposable d) {
                                uploadAvatorDisposable = d;
                            }

                            @Override
                            public void onResponseSuccess(UploadImageResultBean bean) {
                                // The server returns a relative path that is appended to the
                                // configured server URL, e.g. base S and data "/a.jpg" give S +
                                // "/a.jpg".
                                String IMAGE = APPSpUtils.getServerUrl() + bean.data;
                                avatorUrlObservable.set(IMAGE);
                            }

                            // Left empty, so a failed upload leaves the avatar URL as it was.
                            @Override
                            public void onResponseError(UploadImageResultBean bean) {

                            }

                            @Override
                            public void onFinished() {
                                super.onFinished();
                                uploadAvatorDisposable = null;
                            }
                        });

            } else {
                throw new NullPointerException("compress failed!");
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
            ToastUtils.showShort("头像上传失败！");
        }
    }

    /**
     * Without a user id, this only shows the login toast. Otherwise, the cached values fill the
     * fields at once and the server query then refines them.
     */
    public void init() {
        if (StringUtils.isEmpty(userId)) {
            ToastUtils.showLong("您还没有登录，请先登录");
            return;
        }
        initUserinfoOnCache();
        queryUserInfo();
    }

    private void initUserinfoOnCache() {
        String userNickName = UserInfoManager.getInstance().getNickName();
        String userPhone = UserInfoManager.getInstance().getUserPhone();
        String userHeadImage = UserInfoManager.getInstance().getUserHeadImage();
        userNicknameObservable.set(userNickName);
        userPhoneObservable.set(userPhone);
        avatorUrlObservable.set(userHeadImage);
    }

    /**
     * A Disposable that already reports disposed is left in the field. This is harmless, because
     * the next call finds it disposed and does nothing.
     */
    private void cancelQueryUserinfo() {
        if (userinfoQueryDisposable == null) return;
        if (!userinfoQueryDisposable.isDisposed()) {
            userinfoQueryDisposable.dispose();
            userinfoQueryDisposable = null;
        }
    }

    private void cancelUploadAvator() {
        if (uploadAvatorDisposable == null) return;
        if (!uploadAvatorDisposable.isDisposed()) {
            uploadAvatorDisposable.dispose();
            uploadAvatorDisposable = null;
        }
    }
    private void cancelUpdateUserinfo() {
        if (updateUserinfoDisposable == null) return;
        if (!updateUserinfoDisposable.isDisposed()) {
            updateUserinfoDisposable.dispose();
            updateUserinfoDisposable = null;
        }
    }

}
