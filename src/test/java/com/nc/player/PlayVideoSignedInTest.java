/*
 * Checks the player's signed-in features against the local server: favourites and comments with
 * likes and replies. UI changes are awaited with PlayerRun.until. Server state is read back by
 * calling the API directly and blocking on its first item, so each tap is confirmed to have
 * reached the server and not only the screen.
 */
package com.nc.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.nc.home.AppRun;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.lib_coremodel.manage.ApiModel;
import com.nc.lib_coremodel.manage.UserInfoManager;
import com.nc.player.adapter.VideoCommentsAdapter;
import com.nc.player.databinding.ActivityPlayVideoOnlineBinding;
import com.nc.player.fragment.dialog.CommentDetailDialogFragment;
import com.nc.player.ui.EditCommentDialog;
import com.nc.player.ui.PlayVideoActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PlayVideoSignedInTest {

    @Before
    public void setUp() throws Exception {
        PlayerRun.server();
    }

    static int icon(ActivityPlayVideoOnlineBinding b) {
        // Returns the resource id that the favourite icon's drawable was created from, which
        // identifies the state shown.
        return shadowOf(b.includeIntroduce.ivFavoriteStatus.getDrawable()).getCreatedFromResId();
    }

    static String serverIsCollect(String id) {
        // Blocks on the video detail for the current user and returns its isCollect value.
        return ApiModel.getApiCore().getVideoDetail(id, UserInfoManager.getInstance().getUserId()).blockingFirst().data.isCollect;
    }

    @Test
    public void favoriteNeedsLoginThenTogglesOnTheServer() {
        // UserInfoManager's SPUtils instance outlives a test, and with it an earlier test's login
        UserInfoManager.getInstance().logout();
        // With no user signed in, the favourite tap only shows a toast.
        ActivityController<PlayVideoActivity> c = PlayerRun.open("102");
        ActivityPlayVideoOnlineBinding b = PlayVideoActivityTest.binding(c.get());
        assertTrue(PlayerRun.until(() -> b.includeIntroduce.actvVideoName.length() > 0));
        b.includeIntroduce.llFavoriteVideo.performClick();
        assertEquals("没有登录，无法收藏", AppRun.toast());

        PlayerRun.login("13800000011");
        // A fresh activity is opened after login, so the detail is loaded for that user.
        ActivityPlayVideoOnlineBinding s = PlayVideoActivityTest.binding(PlayerRun.open("102").get());
        assertTrue(PlayerRun.until(() -> s.includeIntroduce.actvVideoName.length() > 0));
        assertEquals(R.mipmap.ic_unfavorite_video, icon(s));
        s.includeIntroduce.llFavoriteVideo.performClick();
        assertTrue(PlayerRun.until(() -> icon(s) == R.mipmap.ic_favorite_video));
        // After a tap, the server reports "1"; the next tap gives "0".
        assertEquals("1", serverIsCollect("102"));
        s.includeIntroduce.llFavoriteVideo.performClick();
        assertTrue(PlayerRun.until(() -> icon(s) == R.mipmap.ic_unfavorite_video));
        assertEquals("0", serverIsCollect("102"));
    }

    /**
     * Idles first so that the dialog fragment is attached, finds it by its class-name tag, fills
     * in the text and taps send. The dialog is returned to the caller.
     */
    static EditCommentDialog send(FragmentManager fm, String text) {
        shadowOf(Looper.getMainLooper()).idle();
        EditCommentDialog d = (EditCommentDialog) fm.findFragmentByTag(EditCommentDialog.class.getName());
        ((EditText) d.getView().findViewById(R.id.edit_comment)).setText(text);
        d.getView().findViewById(R.id.send_comment).performClick();
        return d;
    }

    static String likes(String uid, String token) {
        // Returns the like count of the first comment on video 103, as the server reports it for
        // that user.
        return ApiModel.getApiCore().getVideoCommentList(uid, token, "103").blockingFirst().data.get(0).likes;
    }

    @Test
    public void commentsPostLikeAndReply() {
        // Uses a different phone from the favourite test, so this user's comments and likes start
        // apart from that test's user.
        PlayerRun.login("13800000012");
        ActivityController<PlayVideoActivity> c = PlayerRun.open("103");
        ActivityPlayVideoOnlineBinding b = PlayVideoActivityTest.binding(c.get());
        VideoCommentsAdapter comments = (VideoCommentsAdapter) b.includeComments.recyclerViewComments.getAdapter();
        assertTrue(PlayerRun.until(() -> b.includeIntroduce.actvVideoName.length() > 0));
        // an empty comment is refused in the dialog
        b.commentVideo.performClick();
        // A comment of only spaces is refused with a toast and is not posted.
        send(c.get().getSupportFragmentManager(), "  ");
        assertEquals("要评论的内容不能为空哦", AppRun.toast());
        send(c.get().getSupportFragmentManager(), "好看");
        assertTrue(PlayerRun.until(() -> comments.getData().size() == 1));
        VideoCommentDetailsBean posted = comments.getData().get(0);
        assertEquals("好看", posted.comment);
        // a like counts on the server
        ReflectionHelpers.<VideoCommentsAdapter.CommentsClickListener>getField(comments, "listener").onThumbsUp(posted, 0);
        assertTrue(PlayerRun.until(() -> "1".equals(comments.getData().get(0).isLike)));
        String uid = UserInfoManager.getInstance().getUserId(), token = UserInfoManager.getInstance().getAuthToken();
        assertEquals("1", likes(uid, token));
        // the detail dialog shows replies; a reply posts with the comment as pid
        comments.getOnItemClickListener().onItemClick(comments, null, 0);
        shadowOf(Looper.getMainLooper()).idle();
        CommentDetailDialogFragment detail = (CommentDetailDialogFragment) c.get().getSupportFragmentManager()
                .findFragmentByTag(CommentDetailDialogFragment.class.getName());
        RecyclerView replies = ReflectionHelpers.getField(detail, "mRecyclerView");
        // settled: the detail is loaded and no like or reply is in flight (its progress dialog is gone)
        Object presenter = ReflectionHelpers.getField(detail, "mPresenter");
        // True once the presenter holds no disposable and the progress dialog is hidden, meaning
        // no request is in flight.
        BooleanSupplier settled = () -> ReflectionHelpers.getField(presenter, "mDisposable") == null && !detail.getProgressDialog().isShowing();
        assertTrue(PlayerRun.until(settled));
        // the detail shows the comment itself, and every like tap goes out, not only the first
        assertEquals("好看", ((TextView) detail.getView().findViewById(R.id.comment)).getText().toString());
        detail.getView().findViewById(R.id.like).performClick();
        // The first tap in the detail dialog undoes the earlier like (0), and the second sets it
        // again (1).
        assertTrue(PlayerRun.until(() -> settled.getAsBoolean() && "0".equals(likes(uid, token))));
        detail.getView().findViewById(R.id.like).performClick();
        assertTrue(PlayerRun.until(() -> settled.getAsBoolean() && "1".equals(likes(uid, token))));
        detail.getView().findViewById(R.id.edit_comment_entrance).performClick();
        // The reply dialog lives in the detail's child fragment manager, not the activity's.
        send(detail.getChildFragmentManager(), "同意");
        assertTrue(PlayerRun.until(() -> settled.getAsBoolean() && replies.getAdapter().getItemCount() == 1));
        // a second reply goes out too, and the video's list shows the new reply count
        detail.getView().findViewById(R.id.edit_comment_entrance).performClick();
        send(detail.getChildFragmentManager(), "再补一句：配乐也好");
        assertTrue(PlayerRun.until(() -> settled.getAsBoolean() && replies.getAdapter().getItemCount() == 2));
        // After two replies, the comment's reply count in the video's list reads "2".
        assertTrue(PlayerRun.until(() -> "2".equals(comments.getData().get(0).nums)));
        VideoCommentDetailsBean reply = ApiModel.getApiCore().getVideoCommentDetail(uid, token, posted.id).blockingFirst().data.comments.get(0);
        // The server's first reply has the posted comment's id as its pid.
        assertEquals(posted.id, reply.pid);
        assertEquals("同意", reply.comment);
    }
}
