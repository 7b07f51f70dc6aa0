package com.solvelia.ad.util;

/**
 * The answer to an ApiClient post: success is an HTTP 200 whose body was read.
 */
public class ApiResponse {

	private final boolean success;
	private final String body;

	ApiResponse(boolean success, String body) {
		this.success = success;
		this.body = body;
	}

	public boolean isSuccess() {
		return success;
	}

	public String getBody() {
		return body;
	}
}
