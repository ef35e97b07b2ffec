/*
 * Fills the bank screen's bank name, card number and deposit rows from saved preferences when
 * message 5 arrives; every other message code is ignored.
 */
package cn.com.ralmevia.fragment.activity;

import android.os.Handler;
import android.os.Message;

import cn.com.ralmevia.R;
import cn.com.ralmevia.framework.util.PreferenceUtils;

class BankHandler extends Handler {
final BankActivity bankActivity;

BankHandler(BankActivity bankActivity)
{
  this.bankActivity = bankActivity;
}

@Override
public void handleMessage(Message msg)
{
  switch (msg.what)
  {
  
  case 5:
	  //银行类型
	this.bankActivity.query.find(R.id.item_bank_name).text(PreferenceUtils.getString("bankName"));
    //卡号
	this.bankActivity.query.find(R.id.item_bank_id).text(PreferenceUtils.getString("banknum"));
	// Each value is read fresh from preferences on every message 5, so a repeated message redraws
	// whatever is saved now.
	this.bankActivity.query.find(R.id.item_bank_deposit).text(PreferenceUtils.getString("deposit"));
	break;
		
  default:
	  break;
  }
}
}
