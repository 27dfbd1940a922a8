package unnamed;

/**
 * Fixed object identifiers. Each one is built once, when the interface initializes.
 */
public interface Oids {

	ObjectIdentifier primaryOid = new ObjectIdentifier("1.2.410.200004.1.4");

	ObjectIdentifier secondaryOid = new ObjectIdentifier("1.2.410.200004.7.1.1.1");

}
