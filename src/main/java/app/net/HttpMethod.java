/*
 * Lists the four request methods a query may set; BaseQuery defaults to GET.
 */
package app.net;

/**
 * The HTTP method of a REST request.
 */
public enum HttpMethod {
    GET, POST, PUT, DELETE
}
