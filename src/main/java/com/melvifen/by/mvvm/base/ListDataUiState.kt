package com.melvifen.by.mvvm.base

/**
 * One page of a list request, as the list screens need it: whether it succeeded, whether it is
 * the first page (a refresh) or a further one, whether it is empty, whether more pages follow.
 */
data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh: Boolean = false,
    val isEmpty: Boolean = false,
    val hasMore: Boolean = false,
    val isFirstEmpty: Boolean = false,
    val listData: List<T> = emptyList()
)
