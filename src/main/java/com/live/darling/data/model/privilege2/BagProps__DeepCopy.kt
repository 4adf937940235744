/*
 * Builds a new BagProps from an existing one. Any property can be overridden by a named argument,
 * and every other property is taken from the receiver.
 */
package com.live.darling.data.model.privilege2

@Suppress(
  "UNCHECKED_CAST",
  "PLATFORM_CLASS_MAPPED_TO_KOTLIN",
)
/**
 * Generates Java overloads, so Java callers can pass leading arguments and default the rest.
 */
@JvmOverloads
public fun BagProps.deepCopy(
  id: Long = this.id,
  targetType: TargetType = this.targetType,
  targetId: Long = this.targetId,
  resourceId: Long = this.resourceId,
  remainNum: Long = this.remainNum,
  categoryId: CategoryId = this.categoryId,
  subCategoryId: CategoryId = this.subCategoryId,
  resource: BagResource<*>? = this.resource,
  usingStatus: BagUsingStatus = this.usingStatus,
  usingPos: Long = this.usingPos,
  period: BagRemainPeriod? = this.period,
): BagProps = BagProps(
  id = id,
  targetType = targetType,
  targetId = targetId,
  resourceId = resourceId,
  remainNum = remainNum,
  categoryId = categoryId,
  subCategoryId = subCategoryId,
  resource = resource,
  usingStatus = usingStatus,
  usingPos = usingPos,
  period = period,
)
