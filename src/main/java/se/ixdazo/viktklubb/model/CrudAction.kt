/*
 * Lists the kinds of record change, and treats UPDATE and SOFT_UPDATE alike as updates.
 */
package se.ixdazo.viktklubb.model

enum class CrudAction {
    INSERT,
    COPY,
    ON_THE_FLY_COPY,
    UPDATE,
    SOFT_UPDATE,
    DELETE;

    fun isUpdate(): Boolean {
        return this == UPDATE || this == SOFT_UPDATE
    }
}
