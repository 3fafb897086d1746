/*
 * Class with no properties or members, so its instances carry no data.
 */
package com.selvabex.business.entity.raw

class AllAreasEntity
