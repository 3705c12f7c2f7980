/*
 * A highlight mode with four "none" labels that overrides no processing.
 */
package com.mc.common.ensemble;

public class CaptureHighlightNone extends CaptureHighlight {
	public CaptureHighlightNone() {
		super("No Highlight", "none", "none", "none", "none", false);
	}
}
