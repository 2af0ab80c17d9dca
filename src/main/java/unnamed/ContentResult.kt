/*
 * Memberless interface that only carries the CONTENT and RESULT type parameters.
 */
package unnamed

interface ContentResult<CONTENT,RESULT>
