/*
 * An input-panel action whose click opens TransferActivity. It also owns a VideoMessageHelper,
 * built lazily on the first activity result with request code 1 or 2. That helper turns the
 * captured or picked video into an IM video message and sends it to the current account and
 * session type.
 */
package com.renvirix.ft.widget;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;

import com.renvirix.ft.R;
import com.renvirix.ft.activity.TransferActivity;
import com.netease.nim.uikit.business.session.actions.BaseAction;
import com.netease.nim.uikit.business.session.helper.VideoMessageHelper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.io.File;

public class TransfersAction extends BaseAction {

    protected transient VideoMessageHelper videoMessageHelper;

    // 构造
    public TransfersAction() {
        super(R.drawable.nim_message_plus_video_selector, R.string.input_panel_transfer);
    }

    @Override
    public void onClick() {
        getAccount();
        getActivity();
        Intent intent = new Intent(getActivity(), TransferActivity.class);
        getActivity().startActivity(intent);
    }

    // 初始化录制或选择视频
    private void initVideoMessageHelper() {
        videoMessageHelper = new VideoMessageHelper(getActivity(), new VideoMessageHelper.VideoMessageHelperListener() {
            @Override
            public void onVideoPicked(File videoFile, String thumbPath) {

                // The duration, width and height are read from a MediaPlayer on the file. If no
                // player could be made, each value falls back to 0, so the message is still built
                // and sent.
                MediaPlayer mp = getVideoMediaPlayer(videoFile);
                long videoLength = mp == null ? 0 : mp.getDuration();
                int videoHeight = mp == null ? 0 : mp.getVideoHeight();
                int videoWidth = mp == null ? 0 : mp.getVideoWidth();
                IMMessage videoMessage = MessageBuilder.createVideoMessage(getAccount(), getSessionType(), videoFile, videoLength, videoWidth, videoHeight, thumbPath);
                sendMessage(videoMessage);
            }
        });
    }

    private MediaPlayer getVideoMediaPlayer(File videoFile) {
        try {
            // MediaPlayer.create returns null when it cannot prepare the file. Any exception is
            // also logged and mapped to null, so the caller sees one failure value.
            return MediaPlayer.create(getActivity(), Uri.fromFile(videoFile));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 is routed to the capture-result handler and 2 to the local-pick handler.
        // Any other code is ignored.
        switch (requestCode) {
            case 1:
                videoHelper().onCaptureVideoResult(data);
                break;
            case 2:
                videoHelper().onGetLocalVideoResult(data);
                break;
            default:
                break;
        }
    }

    private VideoMessageHelper videoHelper() {
        // The helper is created on first use and then reused, so its listener is registered once
        // per action.
        if (videoMessageHelper == null) {
            initVideoMessageHelper();
        }
        return videoMessageHelper;
    }
}
