package com.lannedor.cando;

/**
 * The market services a caller can ask for through CanDo.
 */
public enum CanDoService {
	GET_USER_NAME,
	GET_USER_ID,
	CHECK_IS_PURCHASED,
	PURCHASE
}
