/*
 * Full user profile: identity, contact codes, live-channel state, follower and fan counts, gift
 * figures, and a list of per-currency balances.
 */
package com.seldenex.gv.bean;

import java.io.Serializable;
import java.util.List;

public class FullUserBean implements Serializable {

  /**
   * Uses the nested AmountBean, not com.seldenex.gv.bean.AmountBean; the two types do not mix.
   */
  public List<AmountBean> amount;
  public int              giftNum;
  public int              receiveAmount;
  /**
   * liveID and the three time fields are long; status-style fields such as liveStatus,
   * authentication and gender are int.
   */
  public long             liveID;
  public int              userID;
  public int              followNum;
  public long             modifyTime;
  public int              liveStatus;
  public String           city;
  /**
   * authentication is an int here, while FocusBean and FansListBean store it as a String.
   */
  public int              authentication;
  public int              appID;
  public String           qq;
  public int              status;
  public String           imgUrl;
  public String           wxCode;
  public String           playUrl;
  public String           releaseUrl;
  public String           liveName;
  public long             liveModifyTime;
  public String           wbCode;
  public String           phoneNumber;
  public String           signature;
  public int              gender;
  public String           userName;
  public long             createTime;
  public String           zoneCode;
  public int              fansNum;
  public String           address;
  public String           authenticationMsg;
  public String           phoneCode;
  public String           userNumber;

  /**
   * Serializable like its outer class, so a FullUserBean with its amount list can be serialized
   * whole.
   */
  public static class AmountBean implements Serializable {
    public int amount;
    public int currencyID;
  }
}
