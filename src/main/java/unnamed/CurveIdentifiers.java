package unnamed;

import org.bouncycastle.asn1.u5e9;

/**
 * The two kinds of field an elliptic curve is defined over.
 */
public interface CurveIdentifiers {
  u5e9 PRIME_FIELD = new u5e9();

  u5e9 CHARACTERISTIC_TWO_FIELD = new u5e9();
}
