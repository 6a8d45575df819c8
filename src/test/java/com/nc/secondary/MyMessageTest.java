/*
 * Creates messages for one user: a second login posts 12 replies to that user's comment on video
 * 101, and the test then opens MyMessageActivity as the first user. The list loads 10, a scroll to
 * the end loads the other 2, and a further scroll loads none. Clearing must empty both the list
 * and the server's first page.
 */
package com.nc.secondary;

import static com.nc.home.AppRun.discovered;
import static com.nc.secondary.SecondaryHost.login;
import static com.nc.secondary.SecondaryHost.open;
import static com.nc.home.AppRun.toast;
import static com.nc.secondary.SecondaryHost.until;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.nc.lib_coremodel.arouter.ARouterNavigator;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.secondary.ui.MyMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** J12: replies to the user's comment come as messages, 10 a page (load more, end), and are cleared. */
@RunWith(RobolectricTestRunner.class)
public class MyMessageTest {

    @Test
    public void messagesPageAndClear() throws Exception {
        discovered();
        UserInfoManager user = UserInfoManager.getInstance();
        login("13800000012");
        // The id and token are saved because later logins replace the current user held by
        // UserInfoManager.
        String me = user.getUserId(), myToken = user.getAuthToken();
        ApiModel.getApiCore().evaluateVideo(me, myToken, "101", "好看").blockingFirst();
        // The first comment of video 101 is taken as the one just posted, and the replies below
        // point at it.
        String commentId = ApiModel.getApiCore().getVideoCommentList(me, myToken, "101").blockingFirst().data.get(0).id;
        login("13800000013");
        // 12 replies make a full first page of 10 and a second page of 2.
        for (int i = 1; i <= 12; i++) {
            ApiModel.getApiCore().evaluateComment(user.getUserId(), user.getAuthToken(), "101", "回复" + i, commentId).blockingFirst();
        }
        login("13800000012");

        MyMessageActivity activity = open(() -> ARouterNavigator.navigateMyMessageActivity(RuntimeEnvironment.getApplication()), MyMessageActivity.class);
        until(() -> activity.findViewById(R.id.recyclerview) != null);
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list.getAdapter();
        until(() -> adapter.getData().size() == 10);
        list.scrollToPosition(adapter.getItemCount() - 1);
        until(() -> adapter.getData().size() == 12);
        list.scrollToPosition(11);
        until(() -> true);
        assertEquals(12, adapter.getItemCount());

        activity.findViewById(R.id.tv_clear_message).performClick();
        until(() -> adapter.getData().isEmpty());
        assertEquals("清空消息成功", toast());
        // The server is asked with the token from the latest login and the saved id, so this
        // checks the same user's messages.
        assertEquals(0, ApiModel.getApiCore().queryMyMessageByPage(user.getAuthToken(), me, 1, 10).blockingFirst().getData().size());
    }
}
