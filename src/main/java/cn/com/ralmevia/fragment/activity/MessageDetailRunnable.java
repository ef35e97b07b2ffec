/*
 * Wraps MessageCore_Detail.loadDetail as a Runnable so that a thread or handler can run it.
 */
package cn.com.ralmevia.fragment.activity;

class MessageDetailRunnable implements Runnable {
    final MessageCore_Detail activity;

    MessageDetailRunnable(MessageCore_Detail mcd) {
        activity = mcd;
    }

    @Override
    public void run() {
        activity.loadDetail();
    }
}
