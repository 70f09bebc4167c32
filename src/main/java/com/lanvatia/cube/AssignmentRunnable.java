package com.lanvatia.cube;

import com.lanvatia.core.Engine;

public class AssignmentRunnable implements Runnable {

	private Assignment assignment;

	private Engine engine;

	public Assignment getAssignment() {
		return assignment;
	}

	public Engine getEngine() {
		return engine;
	}

	/**
	 * Construct.
	 * 
	 * @param assignment
	 *            The corresponding assignment.
	 * @param engine
	 *            The dedicated engine.
	 */
	public AssignmentRunnable(Assignment assignment, Engine engine) {
		this.assignment = assignment;
		this.engine = engine;
		// Registers this runnable back on the assignment, so a null assignment throws
		// NullPointerException here.
		this.assignment.setRunnable(this);
	}

	/**
	 * Construct.
	 * 
	 * @param assignment
	 *            The corresponding assignment.
	 */
	public AssignmentRunnable(Assignment assignment) {
		// Leaves the engine null, so getEngine returns null for runnables built this way.
		this.assignment = assignment;
		this.assignment.setRunnable(this);
	}

	public void poll() {

	}

	public void run() {

	}

}
