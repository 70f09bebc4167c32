/*
 * Picks the concrete ScoreParam request class for a CoreType by switching on its numeric getValue.
 * It builds that request from either plain reference text or a RefText, then forwards extensions
 * and JSON output to it. The string and RefText constructors accept different sets of values, and
 * the third constructor takes a ready-made request with no lookup. appendRequest and toJsonObject
 * both delegate to the stored request, so a request must be set before either is called.
 */
package com.lanvatia.cube.pattern;

import com.lanvatia.core.CoreType;
import com.lanvatia.cube.param.request.CnPredRaw;
import com.lanvatia.cube.param.request.CnPredScore;
import com.lanvatia.cube.param.request.CnSentRaw;
import com.lanvatia.cube.param.request.CnSentRawNew;
import com.lanvatia.cube.param.request.CnSentRec;
import com.lanvatia.cube.param.request.CnSentScore;
import com.lanvatia.cube.param.request.CnSentSynth;
import com.lanvatia.cube.param.request.CnWordRaw;
import com.lanvatia.cube.param.request.CnWordRawNew;
import com.lanvatia.cube.param.request.CnWordScore;
import com.lanvatia.cube.param.request.EnAsrRec;
import com.lanvatia.cube.param.request.EnCommCont;
import com.lanvatia.cube.param.request.EnOseyScore;
import com.lanvatia.cube.param.request.EnPictScore;
import com.lanvatia.cube.param.request.EnPqanScore;
import com.lanvatia.cube.param.request.EnPredScore;
import com.lanvatia.cube.param.request.EnPrtlScore;
import com.lanvatia.cube.param.request.EnPrtlexScore;
import com.lanvatia.cube.param.request.EnQ3a5Score;
import com.lanvatia.cube.param.request.EnScneScore;
import com.lanvatia.cube.param.request.EnScneexScore;
import com.lanvatia.cube.param.request.EnSentChild;
import com.lanvatia.cube.param.request.EnSentRec;
import com.lanvatia.cube.param.request.EnSentRecscore;
import com.lanvatia.cube.param.request.EnSentScore;
import com.lanvatia.cube.param.request.EnSentSynth;
import com.lanvatia.cube.param.request.EnStrnScore;
import com.lanvatia.cube.param.request.EnWordChild;
import com.lanvatia.cube.param.request.EnWordPron;
import com.lanvatia.cube.param.request.EnWordScore;
import com.lanvatia.cube.param.request.ScoreParam;

import org.json.JSONObject;

public class RequestWrapper {

	private CoreType coreType;
	private String refText;
	private ScoreParam request;

	/**
	 * A null coreType throws at getValue. A value with no matching case leaves request null until
	 * setRequest is called. Example: 0xC0 yields an EnWordScore built from the text. The text goes
	 * only to the request object; the refText field is set only through setRefText.
	 */
	public RequestWrapper(CoreType coreType, String refText) {
		this.coreType = coreType;
		int coreValue = coreType.getValue();
		switch (coreValue) {
		case 0xC0:
			request = new EnWordScore(refText);
			break;
		case 0xC1:
			request = new EnSentScore(refText);
			break;
		case 0xC2:
			request = new EnPredScore(refText);
			break;
		case 0xb4:
			request = new EnAsrRec(refText);
			break;
		case 0xc3:
			request = new CnWordScore(refText);
			break;
		case 0xc4:
			request = new CnSentScore(refText);
			break;
		case 0xb0:
			request = new EnWordChild(refText);
			break;
		case 0xb1:
			request = new EnSentChild(refText);
			break;
		case 0xd6:
			request = new CnSentSynth(refText);
			break;
		case 0xd5:
			request = new EnSentSynth(refText);
			break;
		case 0xb8:
			request = new CnPredScore(refText);
			break;
		case 0xb7:
			request = new CnPredRaw(refText);
			break;
		case 0xd7:
			request = new CnWordRaw(refText);
			break;
		case 0xc7:
			request =  new EnCommCont(refText);
			break;
		case 0xd8:
			request = new CnSentRaw(refText);
			break;
		case 0xc5:
			request = new EnSentRec(refText);
			break;
		case 0xb5:
			request = new EnWordPron(refText);
			break;
		 case 0xc8:
	            request =  new CnSentRec(refText);
	            break;
	            
		 case 0xc6:
	            request =  new EnSentRecscore(refText);
	            break;
		 
		case 0xe8:
			request =  new EnPrtlexScore(refText);
			break;
			
		case 0xb6:
			request =  new EnScneexScore(refText);
			break;
		case 0xb3:
			request =  new CnWordRawNew(refText);
			break;
		case 0xb2:
			request =  new CnSentRawNew(refText);
			break;
		}
	}

	/**
	 * Adds a key and value to the current request through addExtension, acting on whichever
	 * request the constructor or setRequest last stored.
	 */
	public void appendRequest(String key,Object param) {
		request.addExtension(key, param);
	}
	public CoreType getCoreType() {
		return coreType;
	}

	/**
	 * @return the refText
	 */
	public String getRefText() {
		return refText;
	}

	/**
	 * @return the request
	 */
	public ScoreParam getRequest() {
		return request;
	}
	
	/**
	 * @param coreType
	 *            the coreType to set
	 */
	public void setCoreType(CoreType coreType) {
		// Changing coreType after construction does not rebuild the request.
		this.coreType = coreType;
	}

	/**
	 * @param refText
	 *            the refText to set
	 */
	public void setRefText(String refText) {
		this.refText = refText;
	}

	/**
	 * @param request
	 *            the request to set
	 */
	public void setRequest(ScoreParam request) {
		this.request = request;
	}

	/**
	 * Delegates entirely to the request and, unlike the pattern classes, declares no
	 * JSONException.
	 */
	public JSONObject toJsonObject() {
		return request.toJsonObject();
	}

	/**
	 * Only RefText-based requests are built here. Values such as 0xC2 or 0xb4 from the string
	 * constructor have no case, while 0xe1 to 0xe7 exist only in this switch. The same CoreType
	 * can therefore give a request from one constructor and null from the other.
	 */
	public RequestWrapper(CoreType coreType, RefText refTextXml) {
		super();
		this.coreType = coreType;

		int coreValue = coreType.getValue();
		switch (coreValue) {
		case 0xC0:
			request = new EnWordScore(refTextXml);
			break;
		case 0xC1:
			request = new EnSentScore(refTextXml);
			break;
		case 0xb0:
			request = new EnWordChild(refTextXml);
			break;
		case 0xb1:
			request = new EnSentChild(refTextXml);
			break;
		case 0xb2:
			request =  new CnSentRawNew(refTextXml);
			break;
		case 0xb3:
			request =  new CnWordRawNew(refTextXml);
			break;
		case 0xb7:
			request = new CnPredRaw(refTextXml);
			break;
		case 0xd7:
			request = new CnWordRaw(refTextXml);
			break;
		case 0xd8:
			request = new CnSentRaw(refTextXml);
			break;
		case 0xb5:
			request = new EnWordPron(refTextXml);
			break;
		 
		case 0xe8:
			request =  new EnPrtlexScore(refTextXml);
			break;
			
		case 0xb6:
			request =  new EnScneexScore(refTextXml);
			break;
			
		case 0xe1:
			request =  new EnStrnScore(refTextXml);
			break;
		case 0xe2:
			request =  new EnScneScore(refTextXml);
			break;
		case 0xe3:
			request =  new EnPqanScore(refTextXml);
			break;
		case 0xe4:
			request =  new EnQ3a5Score(refTextXml);
			break;
		case 0xe5:
			request =  new EnOseyScore(refTextXml);
			break;
		case 0xe6:
			request =  new EnPictScore(refTextXml);
			break;
		case 0xe7:
			request =  new EnPrtlScore(refTextXml);
			break;
		}
	}

	/**
	 * Stores the given request as it is; no lookup or check ties it to coreType.
	 */
	public RequestWrapper(CoreType coreType,
			ScoreParam request) {
		super();
		this.coreType = coreType;
		this.request = request;
	}

}
