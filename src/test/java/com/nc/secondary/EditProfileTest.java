/*
 * Edits a logged-in user's profile on EditPersonalProfileActivity. The test waits for the loaded
 * nickname, then answers the photo dialog's camera request with an 8×8 bitmap so the avatar is
 * uploaded. It types a new nickname, picks a gender from a dialog and saves. The server's user
 * details are then read to confirm the nickname, gender code and avatar were stored. The helpers
 * fetch the activity's view model and find the photo dialog fragment.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.login;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.home.AppRun.toast;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.bean.mine.UserDetailBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.secondary.ui.EditPersonalProfileActivity;
import com.photo.TakePhotoDialog;
import com.nc.secondary.viewmodel.EditPersonalProfileViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J20: loads the user, uploads the photo dialog's bitmap as the avatar, edits nickname and gender, saves; getInfo returns the changes. */
@RunWith(RobolectricTestRunner.class)
public class EditProfileTest {

    /**
     * Scoped to the activity, ViewModelProvider returns the instance the activity already uses, so
     * the test reads the same avatar field.
     */
    private static EditPersonalProfileViewModel model(EditPersonalProfileActivity activity) {
        return new ViewModelProvider(activity).get(EditPersonalProfileViewModel.class);
    }

    /**
     * Returns null until the dialog has been added, which the test polls for.
     */
    private static Fragment photoDialog(FragmentActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (f instanceof TakePhotoDialog) return f;
        return null;
    }

    @Test
    public void profileEditedAndSaved() throws Exception {
        discovered();
        login("13800000020");
        FragmentActivity mine = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        EditPersonalProfileActivity activity = open(() -> ARouterNavigator.navigateEditPersonalInformationActivity(mine, 2), EditPersonalProfileActivity.class);
        EditText nickname = activity.findViewById(R.id.et_nickename);
        // The loaded nickname carries the phone number's last four digits, showing that the user's
        // details have arrived.
        until(() -> "用户0020".equals(nickname.getText().toString()));

        activity.findViewById(R.id.ll_avator).performClick();
        until(() -> photoDialog(activity) != null);
        ViewGroup choices = (ViewGroup) photoDialog(activity).getView();
        // The first choice in the dialog is the camera; the next assertion checks the intent it
        // started.
        choices.getChildAt(0).performClick();
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Without an output URI, an ACTION_IMAGE_CAPTURE result carries its bitmap in the "data"
        // extra, which is what the activity receives here.
        Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, photo);
        // The avatar URL is set once the upload answers, and "upload/" in it marks the path the
        // server returned.
        until(() -> model(activity).avatorUrlObservable.get() != null && model(activity).avatorUrlObservable.get().contains("upload/"));

        nickname.setText("新昵称");
        activity.findViewById(R.id.ll_sex).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView genders = dialog.findViewById(R.id.rv_data);
        until(() -> genders.getChildCount() == 2);
        // The second of the two gender rows is "男", which the server later stores as sex "1".
        genders.getChildAt(1).performClick();
        until(() -> "男".equals(activity.<TextView>findViewById(R.id.et_sex).getText().toString()));
        activity.findViewById(R.id.btn_save).performClick();
        // Saving ends with the "user info updated" toast, after which the server is read back
        // directly.
        until(() -> "用户信息更新成功".equals(toast()));

        UserInfoManager user = UserInfoManager.getInstance();
        UserDetailBean.DataBean info = ApiModel.getApiCore().getUserDetail(user.getAuthToken(), user.getUserId()).blockingFirst().data;
        assertEquals("新昵称", info.userName);
        assertEquals("1", info.sex);
        // The avatar built from the bitmap is stored as a ".jpg" file.
        assertTrue(info.image.endsWith(".jpg"));
    }
}
