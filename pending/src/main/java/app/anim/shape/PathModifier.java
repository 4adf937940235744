/*
 * Content that takes ShapeData and returns a modified ShapeData.
 */
package app.anim.shape;

import app.model.shape.ShapeData;

public interface PathModifier extends Content {
  ShapeData modify(ShapeData shapeData);
}
