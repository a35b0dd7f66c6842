package app.query;

import java.util.ArrayList;

/**
 * A query whose answer is a list of T.
 */
public class BaseListQuery<T> extends BaseQuery<ArrayList<T>> {
}
