/*
 * Payment variant that is never skipped, with the base class's "cashier"/"main" action JSON as its
 * cashier parameters.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class CashierPayment extends BaseCashierPayment {
  @Override
  public JSONObject getCashierParams() throws JSONException {
    return createActionJson("cashier", "main");
  }

  @Override
  public boolean isSkipped() {
    return false;

  }
}
