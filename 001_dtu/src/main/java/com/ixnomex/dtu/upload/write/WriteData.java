/*
 * Defines a memberless interface; implementing it adds no methods to a class.
 */
package com.ixnomex.dtu.upload.write;

public interface WriteData {
}
