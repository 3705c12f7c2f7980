/*
 * Decodes keypad (DTMF) tones from 16-bit audio assumed to be sampled at 8000 Hz, giving each key
 * character with its start and finish time in seconds. detectTones drives the whole path. It
 * converts the bytes to samples and either band-pass filters them (bandpass, then DSPFilter) or
 * only rescales them (vectorNormalize). It then cuts them into overlapping windowed frames and
 * takes time-smoothed power spectra (windowVector, calculatePSDWelch), and keeps one peak energy
 * per keypad frequency per frame (frequencyPeaks). toneDetect then thresholds, pairs and groups
 * those energies into runs of frames, with MLDetect leaving one row per frame. Every member is
 * static, and only the read-only frequency and character tables are shared.
 */
package com.mc.common.audio.dtmf;

import java.util.ArrayList;
import java.util.Collections;

/**
 * No instance state is kept; all work goes through static methods, so callers never construct this
 * class.
 */
public class DTMFDecoder {
	/**
	 * Index order matters: toneDetect treats rows 0-3 of the energy matrix as these four
	 * frequencies in this order.
	 */
	private static double[] KEYPAD_ROW_FREQUENCIES = new double[] { 697, 770, 852, 941 };
	private static double[] KEYPAD_COLUMN_FREQUENCIES = new double[] { 1209, 1336, 1477, 1633 };
	/**
	 * Indexed [low-frequency index][high-frequency index]; for example, 770 Hz (index 1) with 1477
	 * Hz (index 2) gives toneChars[1][2], which is '6'.
	 */
	private static char[][] toneChars = new char[][] { { '1', '2', '3', 'A' }, { '4', '5', '6', 'B' },
			{ '7', '8', '9', 'C' }, { '*', '0', '#', 'D' } };

	/**
	 * Holds what bandpass produces: the filtered, rescaled samples, the signed gain samples G used
	 * for the design, and the N filter taps h.
	 */
	public static class BandPassResults {
		public double[] m_filteredData;
		public double[] m_magnitudedResponsePoints;
		public double[] m_filterCoefficients;

		public BandPassResults(double[] filteredData, double[] magnitudedResponsePoints, double[] filterCoefficients) {
			m_filteredData = filteredData;
			m_magnitudedResponsePoints = magnitudedResponsePoints;
			m_filterCoefficients = filterCoefficients;
		}
	}

	/**
	 * Three parallel lists: entry i of each gives one detected key and its start and finish times
	 * in seconds.
	 */
	public static class ToneDetectResults {
		public ArrayList<Double> m_startTime;
		public ArrayList<Double> m_finishTime;
		public ArrayList<Character> m_tones;

		public ToneDetectResults(ArrayList<Double> startTime, ArrayList<Double> finishTime,
				ArrayList<Character> tones) {
			m_startTime = startTime;
			m_finishTime = finishTime;
			m_tones = tones;
		}

		/**
		 * Joins the characters in detection order; a null list yields an empty string rather than
		 * an exception.
		 */
		public String getTones() {
			if (m_tones == null) {
				return "";
			}
			StringBuffer sequence = new StringBuffer();
			for (int i = 0; i < m_tones.size(); i++) {
				sequence.append(m_tones.get(i));
			}
			return sequence.toString();
		}
	}

	/**
	 * Applies default settings and runs the full detector. Frames of 256 samples with a hop of 32
	 * cover 32 ms each and advance 4 ms at 8000 Hz. Window type 2 is Hann, and the threshold
	 * 10^0.15 is about 1.41. With filtering and differential mode both off, the samples are only
	 * rescaled.
	 */
	public static ToneDetectResults detectTones(byte[] audioData) {

		int fft_len = 4096;
		int D = 32;
		int M = 256;
		int win = 2;
		int Nt = 6;
		double Thresh = Math.pow(10, 0.15000000000000002);
		int Np = 5;
		int Nw = 5;
		double tol = 0.015;
		boolean en_fi = false;
		boolean en_di = false;

		return detectTones(audioData, D, M, Nw, win, fft_len, Np, Nt, Thresh, tol, en_fi, en_di);
	}

	// en_fi: enable frequency filtering
	// en_di: enable differential (harmonic case != fundamental case) mode
	public static ToneDetectResults detectTones(byte[] audioData, int D1, int M, int Nw, int windowType, int fft_len,
			int Np, int Nt, double Thresh, double tol, boolean en_fi, boolean en_di) {

		// The 8-bit audio bytes are turned into 16-bit samples by DTMFGenerator; the result has
		// whatever length that conversion gives.
		short[] audioDataAsShort = DTMFGenerator.byteToShortArray(audioData);
		double[] audioDataAsDouble = new double[audioDataAsShort.length];
		for (int i = 0; i < audioDataAsShort.length; i++) {
			audioDataAsDouble[i] = audioDataAsShort[i];
		}

		// fv holds the four row frequencies in slots 0-3 and the four column frequencies in slots
		// 4-7; the offset 4 equals the row count.
		double[] fv = new double[KEYPAD_ROW_FREQUENCIES.length + KEYPAD_COLUMN_FREQUENCIES.length];
		System.arraycopy(KEYPAD_ROW_FREQUENCIES, 0, fv, 0, KEYPAD_ROW_FREQUENCIES.length);
		System.arraycopy(KEYPAD_COLUMN_FREQUENCIES, 0, fv, 4, KEYPAD_COLUMN_FREQUENCIES.length);

		// Partner frequencies for differential mode: half of each row frequency and twice each
		// column frequency, e.g. 697 gives 348.5 and 1209 gives 2418. One loop fills both halves,
		// so it relies on there being as many columns as rows.
		double[] fhv = new double[KEYPAD_ROW_FREQUENCIES.length + KEYPAD_COLUMN_FREQUENCIES.length];
		for (int i = 0; i < KEYPAD_ROW_FREQUENCIES.length; i++) {
			fhv[i] = .5 * KEYPAD_ROW_FREQUENCIES[i];
			fhv[i + KEYPAD_ROW_FREQUENCIES.length] = 2 * KEYPAD_COLUMN_FREQUENCIES[i];
		}

		double[] xf = null;
		double[] xhf = null;

		// Each band spans ±tol around its tone; with tol 0.015, 697 Hz becomes 686.545 to 707.455
		// Hz.
		double[] fvmin = DTMFDecoder.vectorScale(1 - tol, fv);
		double[] fvmax = DTMFDecoder.vectorScale(1 + tol, fv);

		double[] fhvmin = DTMFDecoder.vectorScale(1 - tol, fhv);
		double[] fhvmax = DTMFDecoder.vectorScale(1 + tol, fhv);

		// The sample rate is fixed here rather than taken from the input, so audio at any other
		// rate is analysed as if it were 8000 Hz.
		int Fs = 8000;
		int Nfilt = 2048;

		if (en_fi) {
			// Passbands at 0 dB and stopbands at -40 dB (gain 0.01), with 2048 taps.
			BandPassResults toneBandPass = DTMFDecoder.bandpass(fvmin, fvmax, 0, -40, audioDataAsDouble, Nfilt, Fs);
			xf = toneBandPass.m_filteredData;
			if (en_di) {
				BandPassResults harmonicBandPass = DTMFDecoder.bandpass(fhvmin, fhvmax, 0, -40, audioDataAsDouble,
						Nfilt, Fs);
				xhf = harmonicBandPass.m_filteredData;
			}
		} else {
			xf = vectorNormalize(audioDataAsDouble);
			if (en_di) {
				xhf = vectorNormalize(audioDataAsDouble);
			}
		}

		double[] w = DTMFDecoder.windowVector(M, windowType);
		double[][] Eh = null;
		// E has one row per FFT bin (fft_len) and one column per frame.
		double[][] E = DTMFDecoder.calculatePSDWelch(xf, D1, M, w, fft_len, Nw);
		// The partner spectrum needs its own PSD only when filtering produced a separate
		// harmonic-band signal; otherwise it reuses E.
		if (en_fi && en_di) {
			Eh = DTMFDecoder.calculatePSDWelch(xhf, D1, M, w, fft_len, Nw);
		} else if (en_di) {
			Eh = E;
		}

		double[][] Eph = null;
		// Ep has eight rows, in the order of fv, and one column per frame.
		double[][] Ep = frequencyPeaks(E, fvmin, fvmax, Fs);
		double[][] Edif = null;
		if (en_di) {
			Eph = frequencyPeaks(Eh, fhvmin, fhvmax, Fs);
			// Each keypad band's peak has its partner band's peak taken away, so after clamping
			// only bands stronger than their partner stay positive.
			Edif = DTMFDecoder.matrixSubtract(Ep, Eph);
		} else {
			// Without differential mode Edif is the same array as Ep, so the clamp below changes
			// Ep in place.
			Edif = Ep;
		}

		// hard thresholding
		for (int kr = 0; kr < Edif.length; kr++) {
			for (int kc = 0; kc < Edif[0].length; kc++) {
				Edif[kr][kc] = Math.max(0, Edif[kr][kc]);
			}
		}

		// D1 is passed on so frame numbers can be turned into seconds.
		return toneDetect(Edif, Nt, Np, Thresh, Fs, D1);
	}

	/**
	 * Leaves at most one positive row in each column (frame) and works in place on E1, because E
	 * only aliases it. For a column with several positive rows, it averages each row over a window
	 * of about Nt frames centred on that column. Only the row with the largest average keeps its
	 * value. Columns are handled left to right, so windows that reach back see columns already
	 * pruned.
	 */
	public static double[][] MLDetect(final double[][] E1, int Nt) {
		double[][] E = E1;

		ArrayList<Integer> indices = new ArrayList<Integer>();

		// Get the nonzero values of Edlm
		ArrayList<Integer> colIndices = new ArrayList<Integer>();
		ArrayList<Integer> rowIndices = new ArrayList<Integer>();
		// With Nt 6, sub is 2 and add is 3, so column 10 (1-based) averages columns 8 to 13,
		// clipped to 1..cols.
		final int sub = (int) Math.floor((Nt - 1.0) / 2);
		final int add = (int) Math.ceil((Nt - 1.0) / 2);

		final int rows = E.length;
		final int cols = E[0].length;

		// The scan is column by column, so colIndices comes out ascending and groups all entries
		// of a column together; the indices are 1-based.
		for (int kc = 0; kc < cols; kc++) {
			for (int kr = 0; kr < rows; kr++) {
				if (E[kr][kc] > 0) {
					colIndices.add(kc + 1);
					rowIndices.add(kr + 1);
				}
			}
		}

		double[] Ewin = new double[rows];

		// Do ML weighting
		for (int i = 1; i < colIndices.size(); i = i + indices.size()) {
			indices.clear();
			final int target = colIndices.get(i - 1);
			for (int kc = 0; kc < colIndices.size(); kc++) {
				if (target == colIndices.get(kc)) {
					indices.add(kc + 1);
				}
			}
			// Columns with only one positive row already meet the one-row rule.
			if (indices.size() > 1) {
				final int ns = Math.max(colIndices.get(i - 1) - sub, 1);
				final int ne = Math.min(colIndices.get(i - 1) + add, cols);
				final int len = ne - ns + 1;

				for (int kr = 0; kr < rows; kr++) {
					double sum = 0.0d;
					for (int kc = 0; kc < len; kc++) {
						sum += E[kr][kc + ns - 1];
					}
					Ewin[kr] = sum / len;
				}

				// vectorAsMax ignores values of zero or less, so if no row has a positive average,
				// row 0 is picked.
				final DTMFDecoder.Max max = vectorAsMax(Ewin);
				double Ekeep = E[max.m_index][colIndices.get(i - 1) - 1];

				for (int kr = 0; kr < rows; kr++) {
					E[kr][colIndices.get(i - 1) - 1] = 0;
				}
				E[max.m_index][colIndices.get(i - 1) - 1] = Ekeep;
			}
		}

		return E;
	}

	/**
	 * Turns the clamped 8-row energy matrix into key characters with times. It keeps frames where
	 * a low and a high band both pass Thresh in runs of at least Nt frames, and MLDetect leaves
	 * one row per frame. It then walks the active low-band frames, closing a tone at each gap
	 * longer than Np frames.
	 */
	public static ToneDetectResults toneDetect(double[][] E, final int Nt, final int Np, final double Thresh, int Fs,
			int D1) {

		ArrayList<Double> tStart = new ArrayList<Double>();
		ArrayList<Double> tFinish = new ArrayList<Double>();
		ArrayList<Character> tones = new ArrayList<Character>();

		// Seconds per frame; with D1 32 and Fs 8000 this is 0.004, so a tone over frames 100 to
		// 125 reports 0.4 s to 0.5 s.
		double dt = (1.0 * D1) / Fs;

		// Separate data into high- and low-frequency components
		final int me = E.length;
		int ne = E[0].length;
		double[][] Edl = new double[4][ne]; // LowTones
		double[][] Edh = new double[4][ne]; // HighTones

		for (int i = 0; i < 4; i++) {
			for (int j = 0; j < ne; j++) {
				Edl[i][j] = E[i][j];
			}
		}

		for (int i = 4; i < 8; i++) {
			for (int j = 0; j < ne; j++) {
				Edh[i - 4][j] = E[i][j];
			}
		}

		// These are sized with all me rows, but only rows 0-3 are written, so the later sums over
		// eight entries always hold zeros in slots 4-7.
		double[][] Etl = new double[me][ne];
		double[][] Eth = new double[me][ne];

		int[] Idlh = null;
		int[] dIdlh = null;

		// Find overlapping high and low frequencies that pass threshold test
		ArrayList<Integer> thresh = new ArrayList<Integer>();
		for (int i = 0; i < 4; i++) {
			thresh.clear();
			for (int j = 0; j < 4; j++) {
				// take one low-frequency at a time and go through all the
				// high-frequencies
				for (int kcol = 0; kcol < ne; kcol++) {
					// A frame counts only when low band i and high band j both reach Thresh in
					// that same frame.
					if (Edl[i][kcol] >= Thresh && Edh[j][kcol] >= Thresh) {
						if (!thresh.contains(kcol)) {
							thresh.add(kcol);
						}
					}
				}

				// The run search below needs the columns in ascending order so that neighbours
				// differ by 1.
				Collections.sort(thresh);

				// find sequences in the thresh
				for (int k = 0; k < Nt - 1; k++) {
					// Fewer than two columns cannot form a run, so this low/high pair has no
					// detection.
					if (thresh.size() <= 1) {
						thresh.clear();
						Idlh = new int[0];
						break;
					}

					// Each pass keeps each passing column whose previous column also passes, so
					// after Nt-1 passes only runs of at least Nt columns survive, each less its
					// first Nt-1 columns (restored below).
					dIdlh = new int[thresh.size() - 1];
					for (int index = 0; index < dIdlh.length; index++) {
						dIdlh[index] = thresh.get(index + 1) - thresh.get(index);
					}

					final ArrayList<Integer> indices = new ArrayList<Integer>();
					for (int index = 0; index < dIdlh.length; index++) {
						if (dIdlh[index] == 1) {
							indices.add(index);
						}
					}

					Idlh = new int[indices.size()];
					for (int index = 0; index < indices.size(); index++) {
						Idlh[index] = thresh.get(indices.get(index) + 1);
					}
					thresh.clear();
					for (int index = 0; index < Idlh.length; index++) {
						thresh.add(Idlh[index]);
					}
				}

				// With the defaults, runs shorter than 6 frames have already vanished here.
				if (Idlh.length > 0) {
					// Remove discontinuous samples
					int[] tope = new int[Idlh.length];
					// tope/bote compare each survivor with the next one. The appended value last+2
					// makes the final survivor always count as the end of a run.
					for (int k = 1; k < tope.length; k++) {
						tope[k - 1] = Idlh[k];
					}
					tope[tope.length - 1] = Idlh[tope.length - 1] + 2;

					int[] bote = new int[Idlh.length];
					for (int k = 0; k < bote.length; k++) {
						bote[k] = Idlh[k];
					}

					int[] topb = new int[Idlh.length];
					// topb/botb compare each survivor with the previous one. The leading first-2
					// makes the first survivor always count as the start of a run.
					topb[0] = Idlh[0] - 2;
					for (int k = 0; k < topb.length - 1; k++) {
						topb[k + 1] = Idlh[k];
					}

					int[] botb = new int[Idlh.length];
					for (int k = 0; k < botb.length; k++) {
						botb[k] = Idlh[k];
					}

					ArrayList<Integer> ends = new ArrayList<Integer>();
					ArrayList<Integer> begs = new ArrayList<Integer>();
					// Positions are stored 1-based. For survivors [8,9,30,31], ends are positions
					// 2 and 4 and begins are positions 1 and 3.
					for (int k = 0; k < tope.length; k++) {
						if ((tope[k] - bote[k]) > 1) {
							if (!ends.contains(k + 1)) {
								ends.add(k + 1);
							}
						}
						if ((topb[k] - botb[k]) < -1) {
							if (!begs.contains(k + 1)) {
								begs.add(k + 1);
							}
						}
					}

					// From the example, Iends is [9,31].
					int[] Iends = new int[ends.size()];
					for (int k = 0; k < ends.size(); k++) {
						Iends[k] = Idlh[ends.get(k) - 1];
					}

					// Each start is pushed back by the Nt-1 columns the run search removed, but
					// never below 1; from the example with Nt 6, Ibegs is [3,25].
					int[] Ibegs = new int[begs.size()];
					for (int k = 0; k < begs.size(); k++) {
						Ibegs[k] = Math.max(Idlh[begs.get(k) - 1] - (Nt - 1), 1);
					}

					// Room for every survivor plus Nt-1 restored columns per run.
					final int[] nIdlh = new int[Idlh.length + ends.size() * (Nt - 1)];
					int nee = 0;
					for (int ii = 0; ii < Iends.length; ii++) {
						try {
							final int inds = Ibegs[ii];
							final int inde = Iends[ii];
							final int dN = inde - inds;
							int se, ee;
							// se and ee mark this run's 1-based slice of nIdlh, and the runs are
							// packed one after another.
							se = nee + 1;
							ee = nee + dN + 1;
							nee = ee;
							final int resSize = (inde - inds) + 1;
							final int[] res = new int[resSize];
							// Fills the run with dN+1 consecutive column numbers starting at
							// inds-1.
							for (int k = 0; k < resSize; k++) {
								res[k] = k + inds - 1;
							}
							for (int k = 0; k < resSize; k++) {
								nIdlh[k + se - 1] = res[k];
							}
						} catch (Exception ex) {
							ex.printStackTrace();
						}
					}

					int[] Idlhold = new int[Idlh.length];
					for (int k = 0; k < Idlhold.length; k++) {
						Idlhold[k] = Idlh[k];
					}

					Idlh = nIdlh;

					// Save only the contiguous detections in Idlh
					for (int k = 0; k < Idlh.length; k++) {
						Etl[i][Idlh[k]] = Edl[i][Idlh[k]];
						Eth[j][Idlh[k]] = Edh[j][Idlh[k]];
					}
				}
			}
		}

		// Reduces each frame to a single low row and a single high row before transitions are
		// read.
		Edl = MLDetect(Etl, Nt);
		Edh = MLDetect(Eth, Nt);

		// At this point the tone detection has found contiguous sets
		// Now we can take that output and find the tone transitions

		ArrayList<Integer> rlo = new ArrayList<Integer>();
		ArrayList<Integer> clo = new ArrayList<Integer>();

		int rows = Edl.length;
		int cols = Edl[0].length;

		// clo gets the active low-band frames in ascending order; after MLDetect each frame
		// appears at most once.
		for (int kc = 0; kc < cols; kc++) {
			for (int kr = 0; kr < rows; kr++) {
				if (Edl[kr][kc] > 0) {
					clo.add(kc);
					rlo.add(kr);
				}
			}
		}

		ArrayList<Integer> rhi = new ArrayList<Integer>();
		ArrayList<Integer> chi = new ArrayList<Integer>();

		rows = Edh.length;
		cols = Edh[0].length;

		for (int kc = 0; kc < cols; kc++) {
			for (int kr = 0; kr < rows; kr++) {
				if (Edh[kr][kc] > 0) {
					chi.add(kc);
					rhi.add(kr);
				}
			}
		}

		// Find transitions in each of the frequencies
		// Look up the low and high frequencies to find the tone
		// Short transitions are garbage, number of zeros between the tones
		// make sure transitions are different
		// duration should be important for making sure we are dealing with real
		// data and not a fluctuation or whatever

		final int m = Edl.length;
		final int n = Edl[0].length;
		// Esl and Esh collect the energy summed per row over the current tone's frames, and ns is
		// that tone's first frame.
		double[] Esl = new double[m];
		double[] Esh = new double[m];
		boolean flag = false;
		int ns = 0;

		// The last tone is reported only if more than Np inactive frames follow the last active
		// one; e.g. with 500 frames and the last active frame at 480, dn is 20. Without input in
		// any low band, no tone is found.
		if (clo.size() > 0) {
			ne = clo.get(clo.size() - 1);
			final int dn = n - ne;
			if (dn > Np) {
				flag = true;
			} else {
				System.out.println("---> false flag ---> n = " + n + " ne = " + ne + " dn = " + dn + " Np = " + Np);
			}
			ns = clo.get(0);
		}

		ArrayList<Integer> ilo = new ArrayList<Integer>();
		ArrayList<Integer> ihi = new ArrayList<Integer>();

		for (int i = 1; i < clo.size(); i++) {
			final int ci = clo.get(i);
			final int cip = clo.get(i - 1);
			final int dn = ci - cip;
			// A gap wider than Np frames ends the current tone and starts a new one at ci.
			if (dn > Np) {
				ilo.clear();
				ihi.clear();

				// Rows within 0.01 of the maximum count as ties. An all-zero sum makes all eight
				// rows tie, so no tone is emitted then.
				final double maxl = vectorMax(Esl);
				for (int k = 0; k < Esl.length; k++) {
					if (Math.abs(Esl[k] - maxl) < .01) {
						ilo.add(k);
					}
				}

				final double maxh = vectorMax(Esh);
				for (int k = 0; k < Esh.length; k++) {
					if (Math.abs(Esh[k] - maxh) < .01) {
						ihi.add(k);
					}
				}

				// A tone is kept only when both the low and the high side have a single clear
				// winner.
				if (ilo.size() == 1 && ihi.size() == 1) {
					tones.add(toneChars[ilo.get(0)][ihi.get(0)]);
					tStart.add(ns * dt);
					tFinish.add(cip * dt);
				}

				for (int kr = 0; kr < Esl.length; kr++) {
					Esl[kr] = Edl[kr][ci];
				}

				for (int kr = 0; kr < Esl.length; kr++) {
					Esh[kr] = Edh[kr][ci];
				}

				ns = ci;

			} else if (dn == 1) {
				for (int kr = 0; kr < Esl.length; kr++) {
					Esl[kr] += Edl[kr][ci];
				}

				for (int kr = 0; kr < Esh.length; kr++) {
					Esh[kr] += Edh[kr][ci];
				}
			} else {
				int il, ih;
				final Max maxl = vectorAsMax(Esl);
				il = maxl.m_index;
				final Max maxh = vectorAsMax(Esh);
				ih = maxh.m_index;
				int inl = 0;

				double max = Double.MIN_VALUE;
				for (int kr = 0; kr < Edl.length; kr++) {
					if (Edl[kr][ci] > max) {
						max = Edl[kr][ci];
						inl = kr;
					}
				}

				int inh = 0;
				max = Double.MIN_VALUE;
				for (int kr = 0; kr < Edh.length; kr++) {
					if (Edh[kr][ci] > max) {
						max = Edh[kr][ci];
						inh = kr;
					}
				}

				if (inl != il && inh != ih) {
					for (int kr = 0; kr < Edl.length; kr++) {
						Esl[kr] = Edl[kr][ci];
					}

					for (int kr = 0; kr < Edh.length; kr++) {
						Esh[kr] = Edh[kr][ci];
					}

					ns = ci;
				}
			}

		}

		// The final tone's key comes from its summed energies, like the other tones.
		if (flag) {
			tones.add(toneChars[vectorAsMax(Esl).m_index][vectorAsMax(Esh).m_index]);
			// The final tone runs from its first frame ns to the last active frame ne; it is not
			// subject to the tie check used above.
			tStart.add(ns * dt);
			tFinish.add(ne * dt);
		}

		return new ToneDetectResults(tStart, tFinish, tones);

	}

	/**
	 * Turns a spectrum matrix (bins by frames) into one row per band, holding the largest bin
	 * value inside that band for each frame. With Fs 8000 and 4096 bins, df is about 1.953 Hz. The
	 * band 686.545 to 707.455 Hz then maps to bins 351 to 363 (1-based), read as rows 350 to 362.
	 */
	public static double[][] frequencyPeaks(final double[][] E, final double[] fmin, final double[] fmax, int Fs) {

		final int m = E.length;
		final int n = E[0].length;

		final double df = (1.0 * Fs) / m;
		final double[][] Ep = new double[fmin.length][n];

		final double[] dm_min = vectorScale(1 / df, fmin);
		final double[] dm_max = vectorScale(1 / df, fmax);

		int[] m_min = new int[dm_min.length];
		int[] m_max = new int[dm_max.length];

		for (int i = 0; i < m_min.length; i++) {
			m_min[i] = (int) Math.floor(dm_min[i]);
			m_max[i] = (int) Math.ceil(dm_max[i]);
		}

		for (int kr = 0; kr < fmin.length; kr++) {
			final int len = (m_max[kr] - m_min[kr]) + 1;
			for (int kc = 0; kc < n; kc++) {
				// The search starts at Double.MIN_VALUE, so a band whose bins are all zero or less
				// reports that tiny positive value.
				double max = Double.MIN_VALUE;
				for (int krow = 0; krow < len; krow++) {
					if (E[krow + m_min[kr] - 1][kc] > max) {
						max = E[krow + m_min[kr] - 1][kc];
					}
				}
				Ep[kr][kc] = max;
			}
		}

		return Ep;
	}

	/**
	 * Builds a power spectrum for each frame of M samples, advancing D1 samples per frame, then
	 * averages each bin over about Nw neighbouring frames. With 8000 samples, M 256 and D1 32, L
	 * is ceil(242.03+1) = 244. The frames then need 8032 samples, so the last 32 are padded.
	 */
	public static double[][] calculatePSDWelch(double[] x, final int D1, final int M, final double[] w,
			final int fft_len, final int Nw) {
		final int lenx = x.length;

		final int L = (int) Math.ceil((lenx - (M - 1.0)) / D1 + 1); // number of
																	// frames
		int dlx = lenx; // added data len
		int computedL = (L - 1) * D1 + M - 1 + 1; // desired
		if (computedL > lenx) {
			double[] expandedX = new double[computedL];
			System.arraycopy(x, 0, expandedX, 0, x.length);
			x = expandedX;
		}

		int xis, xie;
		int i = 1;
		int off = 0;

		// Padding repeats the preceding D1 samples, one block at a time, and off shortens the last
		// block. In the example, positions 8000-8031 receive copies of 7968-7999.
		while (dlx < computedL) {
			xis = (i - 1) * D1 + dlx + 1;
			xie = xis + D1 - 1;
			dlx = dlx + D1;
			if (dlx > computedL) {
				off = dlx - computedL;
				dlx = computedL;
			}

			final int len = xie - off - xis + 1;
			for (int k = 0; k < len; k++) {
				x[k + xis - 1] = x[k + xis - D1 - 1];
			}
		}

		// U is the window's mean square; dividing by M*U scales each periodogram for the window's
		// power.
		final double U = vectorConjugateProductMean(w);
		final double[][] E = new double[fft_len][L];

		final double MU = M * U;

		final double[] xv = new double[M];

		for (int kc = 0; kc < L; kc++) {
			final int xs = kc * D1;
			final int xe = xs + M - 1;

			System.arraycopy(x, xs, xv, 0, M);

			for (int k = 0; k < M; k++) {
				xv[k] = xv[k] * w[k];
			}

			// FFT returns magnitudes divided by fft_len; multiplying back and squaring gives the
			// raw squared magnitude per bin.
			final double[] fft = vectorSquared(vectorScale(fft_len, FFT(xv, fft_len)));

			double[] scaledMag = vectorScale(1 / MU, fft);
			for (int kr = 0; kr < fft_len; kr++) {
				E[kr][kc] = scaledMag[kr];
			}
		}

		// With Nw 5, frame 1 (1-based) averages frames 1-3 and frame 10 averages frames 8-12,
		// clipped to 1..L.
		final double sub = Math.floor((Nw - 1) / 2.0);
		final double add = Math.ceil((Nw - 1) / 2.0);

		for (int kc = 1; kc < (L + 1); kc++) {
			final int ms = (int) Math.max(1, kc - sub);
			final int me = (int) Math.min(L, kc + add);
			final int len = (me - ms) + 1;
			for (int kr = 0; kr < fft_len; kr++) {
				double sum = 0.0d;
				for (int kcol = 0; kcol < len; kcol++) {
					sum += E[kr][ms + kcol - 1];
				}

				final double meanE = (sum / len);
				E[kr][kc - 1] = meanE;
			}
		}

		return E;
	}

	/**
	 * Returns Lw window weights; unknown type codes fall back to rectangular. The triangular, Hann
	 * and Hamming formulas divide by Lw-1.
	 */
	public static double[] windowVector(int Lw, int type) {

		double[] window = new double[Lw];

		switch (type) {
		case 0:
			// Rectangular window
			for (int n = 0; n < window.length; n++) {
				window[n] = 1;
			}
			break;

		case 1:
			// Triangular window
			for (int n = 0; n < window.length; n++) {
				window[n] = 1 - 2 * Math.abs(n - (Lw - 1) / 2.0) / (Lw - 1);
			}
			break;

		case 2:
			// Hann window
			for (int n = 0; n < window.length; n++) {
				window[n] = .5 * (1 - Math.cos(2 * Math.PI * n / (Lw - 1)));
			}
			break;

		case 3:
			// Hamming window
			for (int n = 0; n < window.length; n++) {
				window[n] = .54 - .46 * Math.cos(2 * Math.PI * n / (Lw - 1));
			}
			break;

		default:
			// Rectangular window
			for (int n = 0; n < window.length; n++) {
				window[n] = 1;
			}
			break;
		}

		return window;
	}

	/**
	 * Designs an N-tap FIR filter that passes each band freqs[i]..freqe[i] at pbG dB and the rest
	 * at sbG dB, then filters x with it. Gains are sampled every Fs/N Hz; with N 2048 and Fs 8000
	 * that is 3.90625 Hz per sample, over U = 1023 samples.
	 */
	public static BandPassResults bandpass(double[] freqs, double[] freqe, double pbG, double sbG, double[] x, int N,
			double Fs) {

		double f = 0; // frequency in Hz
		double df = (1.0 * Fs) / N;
		// N = length of window

		double[] freq = new double[2 * freqs.length + 1];

		for (int i = 0; i < freqs.length; i++) {
			freq[2 * i] = freqs[i];
		}

		for (int i = 0; i < freqe.length; i++) {
			freq[2 * i + 1] = freqe[i];
		}

		freq[freq.length - 1] = .5 * Fs;

		double[] sG = new double[freq.length];

		// stop-band.. the bank we are filtering out
		for (int i = 0; i < sG.length - 1; i = i + 2) {
			sG[i] = sbG;
		}

		// pass-band.. what we keep
		for (int i = 1; i < sG.length - 1; i = i + 2) {
			sG[i] = pbG;
		}

		sG[sG.length - 1] = sbG;

		int U = 0;
		if (N % 2 == 1) {
			U = (N - 1) / 2;
		} else {
			U = (N / 2) - 1;
		}

		int index = 0;
		boolean flag = true;
		double sg, g;

		double[] G = new double[U];
		double[] fG = new double[U];

		for (int j = 0; j < freq.length; j++) {
			while (f < freq[j] && index < U) // get values for as many discrete
												// frequencies as the window
												// length AND not exceeding the
												// frequency the signal was
												// sampled at
			{
				if (flag) {
					sg = sG[j];
				} else {
					sg = sG[j];
					flag = true;
				}

				// Converts dB to amplitude (-40 dB gives 0.01, 0 dB gives 1) and flips the sign on
				// every other sample.
				g = Math.pow(10, sg / 20.0);
				G[index] = Math.pow(-1, index) * g;
				fG[index] = f;

				f = f + df;
				index++;
			}

			if (j > 1) {
				flag = false;
			}
		}

		double[] h = new double[N];
		for (int i = 0; i < N; i++) {
			double sum = 0;
			for (int k = 0; k < U - 1; k++) {
				// Cosine sum of the gain samples gives the tap, which is then tapered with the
				// same Hamming formula as windowVector type 3. Both parts are unchanged when i is
				// replaced by N-1-i, so h is symmetric.
				sum = sum + G[k + 1] * Math.cos(2 * Math.PI * k * (i + 0.5) / N);
			}

			h[i] = 1 / (1.0 * N) * (G[0] + 2 * sum);
			h[i] = (.54 - .46 * Math.cos(2 * Math.PI * i / (N - 1))) * h[i];
		}

		final double[] filteredData = DSPFilter(h, x, N);
		return new BandPassResults(filteredData, G, h);
	}

	/**
	 * Convolves x with h and returns lenx+N-1 rescaled outputs. The input is padded with N-1 zeros
	 * in front and N zeros behind, so every index lookup stays inside the buffer.
	 */
	public static double[] DSPFilter(double[] h, double[] x, int N) {
		final int lenx = x.length;
		final double[] expandedX = new double[N - 1 + lenx + N];
		int i, k;

		k = 0;
		i = N - 1;
		while (k < lenx) {
			expandedX[i] = x[k];
			k++;
			i++;
		}

		// Each output sums a sample taken k taps from one end with its mirror from the other end
		// and weights the pair by h[k]. This uses only the first N/2 taps, so it relies on h being
		// symmetric.
		int[] x1i = new int[N / 2];
		for (int i1 = 0; i1 < x1i.length; i1++) {
			x1i[i1] = 0 - i1 + N;
		}

		int[] x2i = new int[N / 2];
		for (int i1 = 0; i1 < x2i.length; i1++) {
			x2i[i1] = -(N - 1) + i1 + N;
		}

		double[] hlow = new double[N / 2];
		for (int i1 = 0; i1 < hlow.length; i1++) {
			hlow[i1] = h[i1];
		}

		double[] x1 = new double[N / 2];
		double[] x2 = new double[N / 2];

		double[] y = new double[lenx + N - 1];
		for (int i1 = 0; i1 < lenx + N - 1; i1++) {
			for (int k1 = 0; k1 < x1.length; k1++) {
				x1[k1] = expandedX[x1i[k1] + i1];
				x2[k1] = expandedX[x2i[k1] + i1];
			}

			y[i1] = vectorProduct(vectorSum(x1, x2), hlow);
		}

		y = vectorNormalize(y);
		return y;
	}

	/**
	 * Scales x by 2 divided by its peak-to-peak range without shifting it; e.g. [-3, 1] becomes
	 * [-1.5, 0.5]. A constant vector is scaled by its own value, and an empty or all-zero vector
	 * is returned as the same array.
	 */
	public static double[] vectorNormalize(final double[] x) {
		if (x.length == 0) {
			return x;
		}

		double xmin = Double.MAX_VALUE;
		// Starting from the smallest positive double means an all-negative input reports that
		// value as its maximum.
		double xmax = Double.MIN_VALUE;
		for (int i = 0; i < x.length; i++) {
			if (x[i] < xmin) {
				xmin = x[i];
			}

			if (x[i] > xmax) {
				xmax = x[i];
			}
		}

		double diff = 0.0;
		if (xmax > xmin) {
			diff = (xmax - xmin);
		} else {
			diff = xmax;
		}

		if (diff == 0.0) {
			// Can't normalize constant value
			return x;
		}

		double scaleFactor = 2.0 / diff;
		return vectorScale(scaleFactor, x);

	}

	public static double[] vectorScale(double scaleFactor, double[] x) {
		double[] y = new double[x.length];
		for (int i = 0; i < x.length; i++) {
			y[i] = scaleFactor * x[i];
		}

		return y;
	}

	/**
	 * Dot product; vectors of different length are rejected.
	 */
	public static double vectorProduct(double[] x1, double[] x2) {
		if (x1.length != x2.length) {
			throw new IllegalArgumentException("Length of the vectors should be the same!");
		}

		double product = 0.0;
		for (int i = 0; i < x1.length; i++) {
			product += x1[i] * x2[i];
		}

		return product;
	}

	public static double[] vectorSum(double[] x1, double[] x2) {
		if (x1.length != x2.length) {
			throw new IllegalArgumentException("Length of the vectors should be the same!");
		}

		double[] sum = new double[x1.length];
		for (int i = 0; i < x1.length; i++) {
			sum[i] = (x1[i] + x2[i]);
		}

		return sum;
	}

	/**
	 * Squares in place and returns the same array, so the caller's data is changed.
	 */
	public static double[] vectorSquared(double[] x) {
		for (int i = 0; i < x.length; i++) {
			x[i] *= x[i];
		}

		return x;
	}

	/**
	 * An empty array gives 0.0/0, which is NaN.
	 */
	public static double vectorMean(double[] x) {
		double sum = 0.0;

		for (int i = 0; i < x.length; i++) {
			sum += x[i];
		}

		return sum / x.length;
	}

	/**
	 * Also squares x itself through vectorSquared.
	 */
	public static double vectorConjugateProductMean(double[] x) {
		return vectorMean(vectorSquared(x));
	}

	public static class Min {
		public int m_index;
		public double m_min;

		public Min(int index, double min) {
			m_index = index;
			m_min = min;
		}
	}

	public static double vectorMin(double[] x) {
		double min = Double.MAX_VALUE;

		for (int i = 0; i < x.length; i++) {
			if (x[i] < min) {
				min = x[i];
			}
		}

		return min;
	}

	/**
	 * Strict comparison keeps the first index on ties; an empty array gives index 0 and
	 * Double.MAX_VALUE.
	 */
	public static Min vectorAsMin(double[] x) {
		int index = 0;
		double min = Double.MAX_VALUE;

		for (int i = 0; i < x.length; i++) {
			if (x[i] < min) {
				index = i;
				min = x[i];
			}
		}

		return new Min(index, min);
	}

	public static class Max {
		public int m_index;
		public double m_max;

		public Max(int index, double max) {
			m_index = index;
			m_max = max;
		}
	}

	public static double vectorMax(double[] x) {
		// Double.MIN_VALUE is the smallest positive double, so zero and negative entries are never
		// chosen. An empty or all-non-positive array returns MIN_VALUE, and vectorAsMax returns
		// index 0.
		double max = Double.MIN_VALUE;

		for (int i = 0; i < x.length; i++) {
			if (x[i] > max) {
				max = x[i];
			}
		}

		return max;
	}

	public static Max vectorAsMax(double[] x) {
		int index = 0;
		double max = Double.MIN_VALUE;

		for (int i = 0; i < x.length; i++) {
			if (x[i] > max) {
				index = i;
				max = x[i];
			}
		}

		return new Max(index, max);
	}

	/**
	 * Only the first row's length is checked for columns, so the rows are assumed to be
	 * rectangular.
	 */
	public static double[][] matrixSubtract(double[][] a, double[][] b) {
		if (a.length != b.length) {
			throw new IllegalArgumentException("a-b : a and b should have same number of rows");
		}
		if (a[0].length != b[0].length) {
			throw new IllegalArgumentException("a-b : a and b should have same number of columns");
		}

		int rows = a.length;
		int cols = a[0].length;
		double[][] diff = new double[rows][cols];

		for (int i = 0; i < rows; i++) {
			for (int j = 0; j < cols; j++) {
				diff[i][j] = a[i][j] - b[i][j];
			}
		}

		return diff;

	}

	/**
	 * Zero-pads shorter input to fft_len; input of fft_len or longer is transformed at its own
	 * length. It returns magnitudes divided by the transform length.
	 */
	public static double[] FFT(double[] x, int fft_len) {
		if (x.length < fft_len) {
			double[] yp = new double[fft_len];
			double[] xp = new double[fft_len];
			System.arraycopy(x, 0, xp, 0, x.length);
			return FFT(xp, yp, 1);
		}
		double[] y = new double[x.length];
		return FFT(x, y, 1);
	}

	/**
	 * Iterative radix-2 transform on copies of the real and imaginary parts, so the caller's
	 * arrays stay unchanged; the length is expected to be a power of two.
	 */
	private static double[] FFT(double[] xp, double[] yp, int dir) {

		double[] xt = new double[xp.length];
		System.arraycopy(xp, 0, xt, 0, xp.length);

		double[] yt = new double[xp.length];
		System.arraycopy(yp, 0, yt, 0, yp.length);
		double[] mag = new double[xp.length];

		int i, j, k, l, l1, l2;
		double c1, c2, tx, ty, t1, t2, u1, u2, z;

		/* Calculate the number of points */
		int n = xt.length;
		int m = 0;
		int len = 1;

		while (len < n) {
			len *= 2;
			m++;
		}

		/* Do the bit reversal */
		int i2 = n >> 1;
		j = 0;
		for (i = 0; i < n - 1; i++) {
			if (i < j) {
				tx = xt[i];
				ty = yt[i];
				xt[i] = xt[j];
				yt[i] = yt[j];
				xt[j] = tx;
				yt[j] = ty;
			}
			k = i2;
			while (k <= j) {
				j -= k;
				k >>= 1;
			}
			j += k;
		}

		/* Compute the FFT */
		c1 = -1.0;
		c2 = 0.0;
		l2 = 1;
		for (l = 0; l < m; l++) {
			l1 = l2;
			l2 <<= 1;
			u1 = 1.0;
			u2 = 0.0;
			for (j = 0; j < l1; j++) {
				for (i = j; i < n; i += l2) {
					int i1 = i + l1;
					t1 = u1 * xt[i1] - u2 * yt[i1];
					t2 = u1 * yt[i1] + u2 * xt[i1];
					xt[i1] = xt[i] - t1;
					yt[i1] = yt[i] - t2;
					xt[i] += t1;
					yt[i] += t2;
				}
				z = u1 * c1 - u2 * c2;
				u2 = u1 * c2 + u2 * c1;
				u1 = z;
			}
			c2 = Math.sqrt((1.0 - c1) / 2.0);
			if (dir == 1) {
				c2 = -c2;
			}
			c1 = Math.sqrt((1.0 + c1) / 2.0);
		}

		/* Scaled magnitude for the forward transform */
		if (dir == 1) {
			for (i = 0; i < n; i++) {
				mag[i] = Math.sqrt((xt[i] * xt[i]) + (yt[i] * yt[i])) / n;
			}
		}

		return mag;
	}

	/**
	 * A second transform that takes real input, zero-pads to fft_len and returns magnitudes
	 * divided by n. It derives the stage count from log2(n) and reorders with bitrev after the
	 * butterflies.
	 */
	public static final double[] fftMag(double[] x, int fft_len) {
		if (x.length < fft_len) {
			double[] xnew = new double[fft_len];
			System.arraycopy(x, 0, xnew, 0, x.length);
			x = xnew;
		}

		int i, k, l, n, nu, nu1, n2, p, r;
		double tr, ti;
		n = x.length;
		nu = (int) (Math.log(n) / Math.log(2));
		n2 = n / 2;
		nu1 = nu - 1;
		double[] xre = new double[n];
		double[] xim = new double[n];
		double[] mag = new double[n];

		for (i = 0; i < n; i++) {
			xre[i] = x[i];
			xim[i] = 0.0;
		}

		k = 0;
		for (l = 1; l <= nu; l++) {
			while (k < n) {
				for (i = 1; i <= n2; i++) {
					p = bitrev(k >> nu1, nu);
					double arg = 2 * Math.PI * p / n;
					double c = Math.cos(arg);
					double s = Math.sin(arg);
					tr = xre[k + n2] * c + xim[k + n2] * s;
					ti = xim[k + n2] * c - xre[k + n2] * s;
					xre[k + n2] = xre[k] - tr;
					xim[k + n2] = xim[k] - ti;
					xre[k] += tr;
					xim[k] += ti;
					k += 1;
				}
				k += n2;
			}
			k = 0;
			nu1 -= 1;
			n2 /= 2;
		}

		for (k = 0; k < n; k++) {
			r = bitrev(k, nu);
			if (r > k) {
				tr = xre[k];
				ti = xim[k];
				xre[k] = xre[r];
				xim[k] = xim[r];
				xre[r] = tr;
				xim[r] = ti;
			}
		}

		for (i = 0; i < n; i++) {
			mag[i] = Math.sqrt(xre[i] * xre[i] + xim[i] * xim[i]) / n;
		}
		return mag;
	}

	/*
	 * Bit reverse function
	 */
	private static int bitrev(int j, int nu) {
		// Reverses the low nu bits of j; e.g. j 1 with nu 3 (binary 001) gives 4 (binary 100).
		int j1, j2;
		int k = 0;
		j1 = j;
		for (int i = 1; i <= nu; i++) {
			j2 = j1 / 2;
			k = 2 * k + j1 - 2 * j2;
			j1 = j2;
		}
		return k;
	}

	public static void main(String[] args) {
	}

}
