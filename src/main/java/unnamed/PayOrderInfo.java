/*
 * Holder of payment order fields plus a string map of extra values.
 */
package unnamed;

import java.util.Map;

public class PayOrderInfo {

  public String outTradeNo;

  public String tradeNo;


  public String subject;

  public String body;

  public String sellerId;


  public String sessionToken;

  public Map<String, String> extras;
}
