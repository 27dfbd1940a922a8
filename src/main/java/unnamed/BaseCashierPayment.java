/*
 * Base for a payment step: each subclass supplies its own parameters and skip flag, and
 * createActionJson builds a new two-key action object from a type and a method.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A payment step: the parameters it sends, and whether it is skipped.
 */
public abstract class BaseCashierPayment {
  public abstract JSONObject getCashierParams() throws JSONException;

  public abstract boolean isSkipped();

  /**
   * The action as JSON: {"type": type, "method": method}.
   */
  public JSONObject createActionJson(String type, String method) throws JSONException {
    JSONObject action = new JSONObject();
    action.put("type", type);
    action.put("method", method);
    return action;
  }
}
