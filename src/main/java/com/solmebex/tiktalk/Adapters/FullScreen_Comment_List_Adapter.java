/*
 * Binds a list of Comment objects to list rows. getView inflates item_comment only when there is
 * no row to reuse, then sets the user, the content decoded with Base64.DEFAULT into a UTF-8
 * string, and the created text. Count, items and ids all read the caller's own list, so later
 * changes to that list appear once the list view is told the data changed.
 */
package com.solmebex.tiktalk.Adapters;

import android.content.Context;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solmebex.tiktalk.R;
import com.solmebex.tiktalk.model.Comment;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * The rows of the comment sheet. Comments travel as Base64 of their UTF-8 text, so each row
 * shows the decoded text.
 */
public class FullScreen_Comment_List_Adapter extends BaseAdapter {
    private final ArrayList<Comment> commentList;
    private final Context context;

    public FullScreen_Comment_List_Adapter(ArrayList<Comment> commentList, Context context) {
        this.commentList = commentList;
        this.context = context;
    }

    @Override
    public int getCount() {
        return commentList.size();
    }

    @Override
    public Object getItem(int position) {
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids do not stay stable when comments are inserted or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A reused row still holds the previous comment's texts, which is why all three views are
        // set on every call.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_comment, parent, false);
        }
        Comment comment = commentList.get(position);
        ((TextView) convertView.findViewById(R.id.text_view_comment_user)).setText(comment.getUser());
        ((TextView) convertView.findViewById(R.id.text_view_comment_content)).setText(
                new String(Base64.decode(comment.getContent(), Base64.DEFAULT), Charset.forName("UTF-8")));
        ((TextView) convertView.findViewById(R.id.text_view_comment_created)).setText(comment.getCreated());
        return convertView;
    }
}
