/*
 * Builds each grid cell in code: a label "▶ 语音N" or "■ 语音N" and, when deletable, a red "×". One
 * MediaPlayer serves the whole adapter, and playing holds the item it plays, so that item's label
 * shows the stop mark. toggle stops any current player and starts the tapped item unless it was
 * the one already playing, so at most one voice plays at a time. Reaching the end of a voice,
 * deleting the one that plays and calling the public stop each release the player.
 */
package com.almevel.open.adapter;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.almevel.base.bean.UploadResInfo;
import com.almevel.comm.util.LogUtil;

import java.io.IOException;
import java.util.List;

/**
 * 语音列表（网格）：每格一段录音，点一下播放，再点停止；可删除时格子右侧有“×”，点它交给
 * {@link OnDeleteListener}。同一时刻只播放一段。
 */
public class VoiceListAdapter2 extends BaseAdapter {

    public interface OnDeleteListener {
        void onDelete(UploadResInfo voice);
    }

    private final List<UploadResInfo> voices;
    private boolean deletable;
    private OnDeleteListener onDeleteListener;
    /**
     * Null whenever nothing plays; stop releases it and clears it together with playing.
     */
    private MediaPlayer player;
    /**
     * Compared by reference, so two equal but distinct objects count as different items.
     */
    private UploadResInfo playing;

    public VoiceListAdapter2(List<UploadResInfo> voices) {
        this.voices = voices;
    }

    public void setDeletable(boolean deletable) {
        this.deletable = deletable;
        notifyDataSetChanged();
    }

    public void setOnDeleteListener(OnDeleteListener listener) {
        this.onDeleteListener = listener;
    }

    @Override
    public int getCount() {
        // Unlike the other adapters, this one does not treat a null list as empty.
        return voices.size();
    }

    @Override
    public Object getItem(int position) {
        return voices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        LinearLayout cell = new LinearLayout(context);
        cell.setGravity(Gravity.CENTER_VERTICAL);
        // 8dp in pixels; at density 2.0 this is 16 pixels of padding on each side.
        int pad = (int) (8 * context.getResources().getDisplayMetrics().density);
        cell.setPadding(pad, pad, pad, pad);
        final UploadResInfo voice = voices.get(position);

        TextView label = new TextView(context);
        label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Labels are numbered from 1, so position 0 reads "语音1".
        label.setText((voice == playing ? "■ " : "▶ ") + "语音" + (position + 1));
        label.setOnClickListener(v -> toggle(voice));
        cell.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f));

        if (deletable) {
            TextView delete = new TextView(context);
            delete.setText("×");
            delete.setTextColor(Color.RED);
            delete.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            delete.setPadding(pad, 0, 0, 0);
            delete.setOnClickListener(v -> {
                // Stops first, so the item being handed to the listener is never left playing with
                // playing still pointing at it.
                if (voice == playing) {
                    stop();
                }
                if (onDeleteListener != null) {
                    onDeleteListener.onDelete(voice);
                }
            });
            cell.addView(delete);
        }
        return cell;
    }

    private void toggle(UploadResInfo voice) {
        // Captured before stop clears playing. Tapping the playing item stops it and starts
        // nothing; tapping another item stops the first and plays the second.
        boolean wasPlaying = voice == playing;
        stop();
        if (!wasPlaying) {
            play(voice);
        }
        // Redraws every cell so each label shows its new mark.
        notifyDataSetChanged();
    }

    private void play(UploadResInfo voice) {
        player = new MediaPlayer();
        try {
            // Any exception thrown while setting the source or starting preparation is caught
            // below, which releases the player and leaves nothing playing.
            player.setDataSource(voice.getFilePath());
            player.setOnCompletionListener(mp -> {
                // When a voice ends on its own, the player is released and the label goes back to
                // ▶.
                stop();
                notifyDataSetChanged();
            });
            // Playback starts only after asynchronous preparation. playing is set before that, so
            // the label already shows ■ while the voice prepares.
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
            playing = voice;
        } catch (IOException | RuntimeException e) {
            LogUtil.e("VoiceListAdapter2", "cannot play " + voice.getFilePath() + ": " + e.getMessage());
            stop();
        }
    }

    /** 停止正在播放的语音。 */
    public void stop() {
        if (player != null) {
            // Frees the player; clearing the field makes a second stop do nothing.
            player.release();
            player = null;
        }
        playing = null;
    }
}
