/*
 * Updates MessageCore_Detail's views from handler messages. 80 shows the progress helper, 2 fills
 * title, time and content from the message's Bundle, and 81 dismisses the helper before the same
 * fill.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

class MessageDetailHandler extends Handler {
    final MessageCore_Detail activity;

    MessageDetailHandler(MessageCore_Detail mcd) {
        activity = mcd;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
        case 81:
            activity.helper.dismiss();
            // fall through: also show the message's data
        case 2:
            // A missing key makes getString return null, and that null is passed to the text view
            // as is.
            Bundle bundle = message.getData();
            String title = bundle.getString("title");
            String time = bundle.getString("time");
            String content = bundle.getString("content");
            activity.titleView.setText(title);
            activity.timeView.setText(time);
            activity.contentView.setText(content);
            break;
        case 80:
            activity.helper.show();
            break;
        }
    }
}
