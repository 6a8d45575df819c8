/*
 * Bottom sheet that shows one comment with its replies and lets the user like it or reply.
 * onCreate reads the video and comment ids and creates a CommentDetailPresenter bound to this
 * view. Presenter results come back through the CommentDetailView callbacks. These redraw the
 * header and reply list, and ask PlayVideoActivity's view model to refresh its comment list. Like
 * and reply requests share one lazily created progress dialog, which is shown only when the
 * presenter returns true and is hidden by the matching finish callback. Replies are typed into a
 * child EditCommentDialog, which is looked up by its class name tag.
 */
package com.nc.player.fragment.dialog;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ToastUtils;
import com.common.utils.ImageLoader;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.nc.lib_coremodel.bean.video.VideoCommentDetailsBean;
import com.nc.player.R;
import com.nc.player.adapter.CommentChildListAdapter;
import com.nc.player.ui.CommentDetailPresenter;
import com.nc.player.ui.CommentDetailView;
import com.nc.player.ui.EditCommentDialog;
import com.nc.player.ui.PlayVideoActivity;

/**
 * 评论内容页面
 */
public class CommentDetailDialogFragment extends BottomSheetDialogFragment
        implements CommentDetailView, EditCommentDialog.OnSendCommentClickListener {

    private static final String CLZ_NAME = CommentDetailDialogFragment.class.getSimpleName();
    /**
     * The keys carry the class name as a prefix so they don't clash with other entries in the same
     * bundle.
     */
    private static final String KEY_ARGUMENTS_VIDEO_ID = CLZ_NAME + ".video_id";
    private static final String KEY_ARGUMENTS_COMMENT_ID = CLZ_NAME + ".comment_id";

    /**
     * Placeholder for the nickname and time while no data is loaded.
     */
    private static final String DEFAULT_EMPTY_TEXT = "——";

    private CommentDetailPresenter mPresenter;

    private String mVideoId;
    private String mCommentId;
    /**
     * The latest data from the presenter; null until setCommentDetailData runs. It is read when
     * the views are built and when the like state is toggled.
     */
    private VideoCommentDetailsBean mCommentData;
    private ProgressDialog mProgressDialog;

    private RecyclerView mRecyclerView;

    private ImageView ivHeadPortrait, ivFavor;
    private TextView tvNickname, tvTime, tvCommentNum, tvComment;

    public static Bundle createArguments(String videoId, String commentId) {
        // The capacity of 2 matches the two entries stored below.
        Bundle args = new Bundle(2);

        args.putString(KEY_ARGUMENTS_VIDEO_ID, videoId);
        args.putString(KEY_ARGUMENTS_COMMENT_ID, commentId);

        return args;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mVideoId = args.getString(KEY_ARGUMENTS_VIDEO_ID);
            mCommentId = args.getString(KEY_ARGUMENTS_COMMENT_ID);
        }

        // Created even without arguments, in which case the comment id is null.
        mPresenter = new CommentDetailPresenter(mCommentId);
        mPresenter.setCommentDetailView(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Forwards the saved state to the presenter once the host activity exists.
        mPresenter.onActivityCreated(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        return inflater.inflate(R.layout.frag_comment_detail_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        initView(view);

        initRecyclerView(view);

        initBottomView(view);
    }

    private void initView(View view) {
        view.findViewById(R.id.close).setOnClickListener(view1 -> dismiss());

        ivHeadPortrait = view.findViewById(R.id.head_portrait);
        tvNickname = view.findViewById(R.id.nickname);
        tvTime = view.findViewById(R.id.time);
        tvCommentNum = view.findViewById(R.id.comment_num);
        ivFavor = view.findViewById(R.id.like);
        ivFavor.setOnClickListener(view1 -> {
            // The progress dialog is shown only when the presenter accepted the request;
            // finishThumbsUp hides it.
            if (mPresenter.giveThumbsUpToComment(mCommentId)) {
                getProgressDialog().show();
            }
        });
        tvComment = view.findViewById(R.id.comment);

        // Redraws stored data if it arrived before the views existed or if the view is being
        // recreated; otherwise shows placeholders.
        setData(mCommentData);
    }

    private void initRecyclerView(View view) {
        mRecyclerView = view.findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(manager);

        CommentChildListAdapter adapter = new CommentChildListAdapter();
        mRecyclerView.setAdapter(adapter);

        // Same as above, for the reply list.
        if (mCommentData != null) {
            adapter.refreshDatas(mCommentData.comments);
        }
    }

    private void initBottomView(View view) {
        view.findViewById(R.id.edit_comment_entrance).setOnClickListener(view1 -> showEditCommentDialog());
    }


    private void setData(VideoCommentDetailsBean data) {
        // The null branch fills only the portrait, nickname and time. The comment text, count and
        // like icon keep whatever they showed before.
        if (data == null) {
            ImageLoader.loadHeaderPortraitImage(getContext(), ivHeadPortrait, "",
                    R.mipmap.default_head_portrait);

            tvNickname.setText(DEFAULT_EMPTY_TEXT);
            tvTime.setText(DEFAULT_EMPTY_TEXT);
        } else {
            ImageLoader.loadHeaderPortraitImage(getContext(), ivHeadPortrait, data.userImage,
                    R.mipmap.default_head_portrait);

            tvNickname.setText(data.userName);
            tvTime.setText(data.commentDate);
            tvComment.setText(data.comment);
            tvCommentNum.setText(data.nums);
            // The activated state drives how the like icon looks.
            ivFavor.setActivated(data.favored());
        }
    }

    /**
     * Created once and reused for both like and reply requests.
     */
    public ProgressDialog getProgressDialog() {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(getContext());
            mProgressDialog.setMessage("请稍等......");
        }
        return mProgressDialog;
    }

    ///////////////////////////////////////////////////////////////////////////
    // CommentDetailView
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void setCommentDetailData(VideoCommentDetailsBean detailData) {
        // Stored before drawing so that onThumbsUpSuccess and view rebuilds see the latest data.
        // Expects non-null data and views that have already been created.
        mCommentData = detailData;
        setData(detailData);
        CommentChildListAdapter adapter = (CommentChildListAdapter) mRecyclerView.getAdapter();
        if (adapter != null) {
            adapter.refreshDatas(detailData.comments);
        }
    }

    @Override
    public void onThumbsUpSuccess() {
        if (mCommentData != null) {
            // Flips the like state locally: if favored() was true, isLike becomes "0", otherwise
            // "1". The icon is then redrawn from the new value.
            mCommentData.isLike = mCommentData.favored() ? "0" : "1";
            ivFavor.setActivated(mCommentData.favored());
        }

        // Casts the host to PlayVideoActivity so the video's comment list can be refreshed to
        // match.
        PlayVideoActivity activity = (PlayVideoActivity) getActivity();
        if (activity != null) {
            activity.getViewModel().refreshCommentList(mVideoId);
        }
    }

    @Override
    public void onThumbsUpFailed() {
        ToastUtils.showShort("操作失败, 当前网络状态不好，请稍后重试！");
    }

    @Override
    public void finishThumbsUp() {
        dismissProgressDialog();
    }

    ///////////////////////////////////////////////////////////////////////////
    // EditCommentDialog
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void showEditCommentDialog() {

        // Reuses a dialog already registered under the tag so a second one is not stacked. The
        // listener is set only when a new instance is created here.
        EditCommentDialog dialog = (EditCommentDialog) getChildFragmentManager()
                .findFragmentByTag(EditCommentDialog.class.getName());
        if (dialog == null) {
            dialog = new EditCommentDialog();
            dialog.setOnSendCommentClickListener(this);
        }

        // Skips show() if the dialog is already attached, which would otherwise fail.
        if (!dialog.isAdded()) {
            dialog.show(getChildFragmentManager(), EditCommentDialog.class.getName());
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // EditCommentDialog.OnSendCommentClickListener
    ///////////////////////////////////////////////////////////////////////////

    @Override
    public void onSendCommentClick(String commentContent) {
        // Closes the input dialog before sending the reply.
        EditCommentDialog dialog = (EditCommentDialog) getChildFragmentManager()
                .findFragmentByTag(EditCommentDialog.class.getName());
        if (dialog != null) {
            dialog.dismiss();
        }

        // The progress dialog is shown only when the presenter started the request;
        // finishAddEvaluation hides it.
        if (mPresenter.addEvaluationToComment(mVideoId, commentContent, mCommentId)) {
            getProgressDialog().show();
        }
    }

    @Override
    public void onAddEvaluationSuccess() {
        ToastUtils.showShort("评论成功");
        // Reloads this comment so the new reply appears, then refreshes the video's comment list.
        mPresenter.loadCommentDetail(mCommentId);
        PlayVideoActivity activity = (PlayVideoActivity) getActivity();
        if (activity != null) {
            activity.getViewModel().refreshCommentList(mVideoId);
        }
    }

    @Override
    public void onAddEvaluationFailed() {
        ToastUtils.showShort("评论失败, 当前网络状态不好，请稍后重试！");
    }

    @Override
    public void finishAddEvaluation() {
        dismissProgressDialog();
    }

    private void dismissProgressDialog() {
        // Does nothing when the dialog was never created or is not showing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }
}
