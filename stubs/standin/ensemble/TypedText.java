/*
 * Stand-in for the text recognition of the platform's ensemble server. It is NOT an OCR engine: it
 * answers ExtractText with the text typed on its device so far, read from the keys the device
 * received: each press of a one-character key types that character, Space a space, and Back
 * deletes the character before.
 */
package standin.ensemble;

import com.mc.netobjects.KeyData;

import java.util.List;

final class TypedText {
	private TypedText() {
	}

	static String of(List<KeyData> keys) {
		StringBuilder text = new StringBuilder();
		for (KeyData key : keys) {
			String code = key.getVKeyCode();
			if (code == null || key.getIsUpOnly() || key.getIsReleaseOnly() || key.getIsPause()
					|| key.getIsTouchScreen()) {
				continue;
			}
			if (code.length() == 1) {
				text.append(code);
			} else if (code.equals("Space")) {
				text.append(' ');
			} else if (code.equals("Back") && text.length() > 0) {
				text.setLength(text.length() - 1);
			}
		}
		return text.toString();
	}
}
