/*
 * Renders a list of ChatMessage items as task-notification rows for a ListView. getView reuses
 * rows through a ViewHolder kept in each view's tag. It parses the message's extension fields with
 * MessageExtParser and picks a title, an HTML body and a subject icon from them. A missing or
 * malformed field falls back to the generic new-task row. getSubjectIcon maps a subject id to a
 * drawable by resource name, and it is static so it can be called without an adapter.
 */
package com.almevel.im.ui;

import android.content.Context;
import androidx.annotation.DrawableRes;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.almevel.im.listener.MessageExtParser;
import com.almevel.im.model.ChatMessage;
import com.almevel.base.util.StringUtils;
import com.almevel.mumuclass.lib_common.view.HtmlTextView;
import com.almevel.template.R;
import com.tencent.qcloud.timchat.utils.TimeUtil;

import java.util.List;
import java.util.Map;

public class TaskChatAdapter extends BaseAdapter {

    private final String logTag = "ChatAdapter";
    private Context context;

    /**
     * Holds the caller's list by reference, so the caller's later changes show up once the view is
     * refreshed.
     */
    private List<ChatMessage> messages;

    public TaskChatAdapter(Context context, List<ChatMessage> messages) {

        this.context = context;
        this.messages = messages;
    }

    @DrawableRes
    public static int getSubjectIcon(Context context, String subjectId) {
        // Looks the drawable up by name at runtime: subjectId "3" asks for
        // modul_mumu_task_subject_3 in this package. getIdentifier returns 0 when no such resource
        // exists, and the next check turns that into the default icon.
        int subjectIcon = context.getResources()
                .getIdentifier("modul_mumu_task_subject_" + subjectId, "drawable", context.getPackageName());
        if (subjectIcon == 0) {
            subjectIcon = R.drawable.modul_mumu_task_subject_deafult;
        }
        return subjectIcon;
    }

    @Override
    public int getCount() {

        return StringUtils.getListSize(messages);
    }

    @Override
    public Object getItem(int position) {

        return null;
    }

    @Override
    public long getItemId(int position) {

        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A recycled row already carries its ViewHolder in the tag, so only new rows are inflated
        // and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = View.inflate(context, R.layout.ease_row_received_message_student_task, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }

        // A position past the list end is returned without binding, so it keeps whatever a
        // recycled view last showed.
        if (position < getCount()) {
            ChatMessage message = messages.get(position);
            // Default body, kept when the extension map is empty or when an exception is thrown
            // before the body is reassigned.
            String content = "您有一条新的任务通知";
            Map<String, String> msgExt = MessageExtParser.parseExt(message.getMessage());
            // 按消息类型显示对应内容："1008" 为评价，其余为新任务
            try {
                if (msgExt != null && !msgExt.isEmpty()) {
                    // If msgType is absent, switching on the null string throws
                    // NullPointerException. The catch below handles it and gives the generic
                    // new-task row.
                    switch (msgExt.get("msgType")) {
                        case "1008":
                            holder.title.setText("有新评价啦！");
                            // The teacher suffix is added only when teacherName lacks it: "张"
                            // becomes "张老师评价了…", while "张老师" stays as it is. Subject and task type
                            // names are wrapped in a font tag that Html.fromHtml later colors.
                            content = msgExt.get("teacherName") + (msgExt.get("teacherName").contains("老师") ? "" : "老师") + "评价了"
                                    + "<font  color='#5bc9c1'>" + msgExt.get("subjectName")
                                    + msgExt.get("taskTypeName") + "</font>,快去完成吧!";
                            break;
                        default:
                            holder.title.setText("有新任务啦！");
                            content = msgExt.get("teacherName") + (msgExt.get("teacherName").contains("老师") ? "" : "老师") + "发布了"
                                    + "<font  color='#5bc9c1'>" + msgExt.get("subjectName")
                                    + msgExt.get("taskTypeName") + "</font>,快去完成吧!";
                            break;
                    }

                    holder.iv_subject.setImageResource(getSubjectIcon(context, msgExt.get("subjectId")));

                } else {
                    holder.title.setText("有新任务啦！");
                    holder.iv_subject.setImageResource(getSubjectIcon(context, ""));
                    content = "您有一条新的任务通知";
                }
            } catch (Exception e) {
                // Any failure while reading fields, such as a null teacherName, resets the title
                // and icon to the new-task defaults. content is not reset here, so it normally
                // still holds the generic text.
                e.printStackTrace();
                holder.title.setText("有新任务啦！");
                holder.iv_subject.setImageResource(getSubjectIcon(context, ""));
            }

            // Parses the font tag so the subject and task type render in the accent color; the
            // default text has no markup.
            holder.tvChatcontent.setText(Html.fromHtml(content));

            // Set on every bind so a recycled row always shows its timestamp.
            holder.timestamp.setVisibility(View.VISIBLE);

            holder.timestamp.setText(TimeUtil.getChatTimeStr(message.getMessage().timestamp()));
        }

        return convertView;
    }

    /**
     * Caches a row's child views, bound once by ButterKnife when the row is first inflated.
     */
    static class ViewHolder {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.root_layout)
        RelativeLayout root_layout;

        @BindView(R.id.iv_subject)
        ImageView iv_subject;

        @BindView(R.id.tv_chatcontent)
        HtmlTextView tvChatcontent;

        @BindView(R.id.timestamp)
        TextView timestamp;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
