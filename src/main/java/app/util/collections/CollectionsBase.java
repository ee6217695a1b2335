package app.util.collections;

/**
 * Base of the collection helpers.
 */
public class CollectionsBase {
}
