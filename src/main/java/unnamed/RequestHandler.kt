/*
 * Single-method handler that takes values, context, options and scope and returns Any?.
 */
package unnamed

interface RequestHandler {
    fun invoke(values: Map<*, *>, context: RequestContext, options: RequestOptions, scope: RequestScope): Any?
}
