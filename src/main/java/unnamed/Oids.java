/*
 * Two fixed ASN.1 object identifiers, shared as Bouncy Castle constants.
 */
package unnamed;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface Oids {

	ASN1ObjectIdentifier primaryOid = new ASN1ObjectIdentifier("1.2.410.200004.1.4");

	ASN1ObjectIdentifier secondaryOid = new ASN1ObjectIdentifier("1.2.410.200004.7.1.1.1");

}
