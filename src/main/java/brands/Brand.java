package brands;

/**
 * The three store brands, in the order of the store-picker tabs; the name is the key of the
 * brand's shop list in the master data.
 */
public enum Brand {
    OPA,
    VIVRE,
    FORUS
}
