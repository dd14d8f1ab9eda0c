/*
 * The round arena around the world spawn. radiusSq is the radius squared, and definiteSq is half
 * the side of the square inscribed in the circle (radius / sqrt 2), so an offset below it on both
 * axes lies surely inside.
 */
package com.fenvomex.hungergames;

public class Border {

	double centerX;
	double centerZ;
	int radius;
	int radiusSq;
	double definiteSq;

	public Border(double centerX, double centerZ, int radius) {
		this.centerX = centerX;
		this.centerZ = centerZ;
		this.radius = radius;
		this.radiusSq = radius * radius;
		this.definiteSq = radius / Math.sqrt(2);
	}
}
