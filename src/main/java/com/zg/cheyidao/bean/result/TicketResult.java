/*
 * Adds to Result a total_count String and an ArrayList of Ticket entries, and exposes getters
 * only.
 */
package com.zg.cheyidao.bean.result;

import com.zg.cheyidao.bean.bean.Ticket;

import java.io.Serializable;
import java.util.ArrayList;

public class TicketResult extends Result implements Serializable {

	/**
	 * With no setters, these package-private fields can be assigned only from this package or by
	 * reflection.
	 */
	String total_count;
	ArrayList<Ticket> data;

	public ArrayList<Ticket> getData() {
		return data;

	}

	public String getTotal_count() {
		return total_count;
	}
}
