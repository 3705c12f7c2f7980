package com.mc.common.device_bridge;

import com.mc.common.Log;

import java.awt.Point;
import java.util.ArrayList;
import java.util.List;

/**
 * This represents a set of extracted words and their locations
 */
public class ExtractedTextState {

	/**
	 * Control characters delimit each entry, in the form word, BEGIN, "x,y", END.
	 */
	static private final char ENCODE_BEGIN_CHAR = 0x0006;
	static private final char ENCODE_END_CHAR = 0x0007;
	
	public static class WordState {
		public final String word;
		public final Point location;

		private WordState(String word, Point location) {
			super();
			this.word = word;
			this.location = location;
		}
	}
	
	public final String rawWords;
	public final List<WordState> wordStates;
	
	private static final String ENCODE_BEGIN = new String(new char[] { ENCODE_BEGIN_CHAR });
	private static final String ENCODE_END = new String(new char[] { ENCODE_END_CHAR });   
	
	private ExtractedTextState(String rawWords, List<ExtractedTextState.WordState> wordStates) {
		super();
		this.rawWords = rawWords;
		this.wordStates = wordStates;
	}
	
	/**
	 * Example: "Hi" BEGIN "3,4" END "yo" BEGIN "9,4" gives rawWords "Hiyo" and points (3,4) and
	 * (9,4); words are joined with no separator.
	 */
	public static ExtractedTextState fromRawExtraction(final String rawData) {
		
		StringBuilder originalWordStructure = new StringBuilder();
		List<ExtractedTextState.WordState> wordStates = new ArrayList<>();
		
		try {
			// A null rawData throws here and is handled by the catch below, giving an empty
			// result.
			if (rawData.isEmpty())
				return new ExtractedTextState(originalWordStructure.toString(), wordStates);

			// The words and their locations are separated by a character that is highly unlikely to show up in any words.
			String[] tokens = rawData.split(ENCODE_END);

			for (final String token: tokens) {
			
				// Get the word.
				final String word = token.substring(0, token.indexOf(ENCODE_BEGIN));
				// The word is appended before its coordinates are parsed, so a token with bad
				// coordinates leaves its word in rawWords without a WordState.
				originalWordStructure.append(word);
	
				final String locationData = token.substring(token.indexOf(ENCODE_BEGIN) + 1); 
				// Each word is followed by a pair of position coordinates.
				final String[] pointsStr = locationData.split(",");
				final Point point = new Point(Integer.parseInt(pointsStr[0]), Integer.parseInt(pointsStr[1]));
				
				wordStates.add(new ExtractedTextState.WordState(word, point));
			}
		} catch (Exception e) {
			Log.debug1("ExtractedTextState", "Error parsing ExtractedTextState raw data: " + rawData);
		}
		
		return new ExtractedTextState(originalWordStructure.toString(), wordStates);
	}
}
