/*
 * Declares an interface with no members, placing no requirements on implementers.
 */
package com.ixnomex.dtu.upload.report;

public interface ReportData {
}
