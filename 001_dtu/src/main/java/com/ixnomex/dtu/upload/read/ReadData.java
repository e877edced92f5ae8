/*
 * Declares an empty interface, so implementing classes must provide no methods.
 */
package com.ixnomex.dtu.upload.read;

public interface ReadData {
}
