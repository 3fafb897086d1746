/*
 * JSON shapes of the CRM stand-in server (see CrmServer.kt): each function builds one of the app's entity
 * classes (com.selvabex.business.entity.raw) from the store, with the entity's exact field names.
 */
package com.selvabex.stub

import com.google.gson.Gson
import com.google.gson.JsonObject
import java.math.BigDecimal

typealias Json = Map<String, Any?>

fun obj(vararg pairs: Pair<String, Any?>): Json = linkedMapOf(*pairs)

private val GSON = Gson()
/** A record's own (non-transient) fields plus some more. */
fun tree(record: Any, vararg more: Pair<String, Any?>): JsonObject =
    GSON.toJsonTree(record).asJsonObject.also { t -> more.forEach { (k, v) -> t.add(k, GSON.toJsonTree(v)) } }

/** BaseListData: {list, pagination{current_page, per_page, total_page, total}} from page (from 1) and page_size. */
fun paged(page: Int?, pageSize: Int?, all: List<Any?>): Json {
    val size = pageSize?.takeIf { it > 0 } ?: 20
    val current = maxOf(1, page ?: 1)
    val totalPage = (all.size + size - 1) / size
    return obj("list" to all.drop((current - 1) * size).take(size),
        "pagination" to obj("current_page" to current, "per_page" to size, "total_page" to totalPage, "total" to all.size))
}

/** EmployeeInfoEntity */
fun Store.employeeInfo(e: Employee) = obj("employee" to e, "identity_id" to e.identity,
    "teacher_id" to (if (e.identity == 4) 100 + e.id else null),
    "list" to listOf(obj("employee_id" to e.id, "identity_id" to e.identity, "identity_name" to e.identityName())))

/** GetCourseEntity */
fun Store.courseItem(c: Course) = obj("course" to c, "employee_name" to c.teacher_name, "employee_head_img" to c.teacher_avatar,
    "grade_info" to gradeNames(c.grade), "video_count" to c.video_section, "live_count" to c.live_section)

fun Store.gradeNames(ids: String) = ids.split(",").mapNotNull { id -> grades.firstOrNull { "${it.id}" == id.trim() }?.name }.joinToString(",")

/** UserEntity */
fun Store.userOf(id: Int) = student(id).let { obj("id" to id, "nick_name" to it?.nick_name, "avatar" to it?.avatar, "phone" to it?.phone) }

/** Fields shared by OrderManagerCourseEntity and CourseEntity for one course of an order. */
private fun Store.courseFields(o: Order, oc: OrderCourse): MutableMap<String, Any?> {
    val c = course(oc.course_id); val ip = ip(c?.subject_ip_id)
    return linkedMapOf("course_id" to oc.course_id, "course_name" to c?.name, "subject_ip_id" to ip?.id, "subject_ip_name" to ip?.name,
        "sub_type" to c?.sub_type, "type" to c?.type, "grade" to c?.grade, "price" to oc.price, "show_price" to c?.show_price,
        "origin_price" to oc.origin_price, "payed_price" to shares(o, o.payed())[o.courses.indexOf(oc)],
        "modify_price_type" to oc.modify_price_type, "wechat" to o.wechat, "order_type" to 1)
}

/** OrderManagerCourseEntity */
fun Store.managerCourse(o: Order, oc: OrderCourse) = courseFields(o, oc).also { m ->
    val c = course(oc.course_id); val ip = ip(c?.subject_ip_id)
    m += obj("course_no" to oc.course_no, "subject_id" to ip?.subject_id, "subject_name" to ip?.name,
        "video_num" to c?.video_section, "live_num" to c?.live_section, "total_price" to oc.price,
        "balance_price" to (oc.price - m["payed_price"] as BigDecimal).max(BigDecimal.ZERO),
        "discount_price" to (oc.origin_price - oc.price).max(BigDecimal.ZERO), "refund_status" to 0,
        "teacher_name" to c?.teacher_name, "teacher_avatar" to c?.teacher_avatar, "wechat_remark" to o.wechat_remark,
        "employee_wechat" to o.employee_wechat)
}

/** OrderListEntity */
fun Store.orderItem(o: Order) = obj("id" to o.id, "order_no" to o.order_no,
    "subject" to o.courses.mapNotNull { ip(course(it.course_id)?.subject_ip_id)?.name }.distinct().joinToString(","),
    "price" to o.price(), "coupon_price" to o.couponPrice(), "type" to o.pay_type, "created_at" to o.created_at,
    "status" to o.status, "current_time" to now(), "payment_time" to o.lastPaid()?.payment_time,
    "courses" to o.courses.map { managerCourse(o, it) },
    // a full payment lists no stages: the cards and the share dialog read stages as the two instalments
    "stages" to (if (o.stages.size > 1) o.stages else emptyList()).map { tree(it, "total_price" to o.price().toPlainString()) },
    "coupon" to o.coupons, "user" to userOf(o.user_id))

/** CourseEntity of one course in an order (id = order course id). */
fun Store.courseEntity(o: Order, oc: OrderCourse) = courseFields(o, oc).also { m ->
    val c = course(oc.course_id); val ip = ip(c?.subject_ip_id); val e = employee(o.employee_id)
    m += obj("id" to oc.id, "subject_name" to ip?.name, "wechat_remarks" to o.wechat_remark,
        "employee_wechat" to (o.employee_wechat ?: e?.wechat_id), "employee_wechat_ip_name" to (o.employee_wechat_ip ?: ip?.name),
        "wechat_created_at" to relations.firstOrNull { it.user_wechat == o.wechat && it.subject_ip_id == ip?.id }?.user_register_time,
        "employee_name" to e?.real_name, "employee_head_img" to e?.head_img, "employee_job_number" to e?.job_number,
        "grade_name" to c?.let { gradeNames(it.grade) }, "live_count" to c?.live_section, "video_count" to c?.video_section)
}

/** OrderEntity */
fun Store.orderEntity(o: Order): Json {
    val paid = o.lastPaid()
    return obj("id" to o.id, "order_no" to o.order_no, "price" to o.price(), "origin_price" to o.originPrice(),
        "payed_price" to o.payed(), "total_price" to o.price(), "total_payed_price" to o.payed(), "source_type" to o.source_type,
        "order_type" to 1, "payment_no" to paid?.payment_no, "payment_type" to paid?.payment_type,
        "payment_type_name" to paid?.payment_type_name, "payment_time" to paid?.payment_time, "stages_number" to o.stages.size,
        "status" to o.status, "created_at" to o.created_at, "child_course" to o.courses.map { courseEntity(o, it) },
        "stage_info" to o.stages.map { tree(it, "payment_status" to it.status, "out_order_no" to it.payment_no, "number" to it.phase) },
        "payment_content" to paid?.payment_content, "out_order_no" to paid?.payment_no, "remark" to o.remark)
}

/** GenerateOrdersEntity */
fun Store.generated(o: Order) = obj("order_no" to o.order_no, "phone" to student(o.user_id)?.phone, "wechat" to o.wechat,
    "course" to o.courses.map { obj("course_id" to it.course_id, "course_name" to course(it.course_id)?.name, "coupon_id" to it.coupon_id, "price" to it.price) },
    "select_course_type" to o.courses.firstOrNull()?.modify_price_type?.split(",")?.firstOrNull()?.toIntOrNull(),
    "price" to o.price(), "created_at" to o.created_at, "current_time" to now(),
    "need_pay_phase" to (o.stages.firstOrNull { it.status == 0 }?.phase?.toString()),
    // a full payment sends no stages: GenerateOrderDialog reads stages as the two instalments
    "stages" to (if (o.stages.size > 1) o.stages.map { obj("phase" to it.phase, "price" to it.price, "last_pay_time" to it.last_pay_time) } else null),
    "display_payment_type" to paymentTypes.filter { it.status == 1 }.map { obj("id" to it.id, "name" to it.name) },
    "is_pay" to if (o.status == 1) 0 else 1)

/** CustomerEntity */
fun Store.customer(id: Int): Json? = student(id)?.let { u ->
    obj("id" to u.id, "phone" to u.phone, "nickname" to u.nick_name, "real_name" to u.real_name,
        "wechat" to followers.firstOrNull { it.phone == u.phone }?.wechatId, "city" to u.area_name, "gender" to u.gender,
        "parent_phone" to u.parent_phone, "parent_name" to u.parent_name, "zhudu_way" to u.way, "grade" to u.grade,
        "birthday" to u.birth_day, "join_other" to u.join_other, "section_id" to u.section_id, "section_name" to u.section_name,
        "grade_mark_id" to u.grade_mark_id, "grade_mark_name" to u.grade_mark_name, "address_info" to u.address)
}

/** SplitEmployeeEntity */
fun Store.splitEmployee(e: Employee, wechat: String? = null) = obj("id" to e.id, "job_number" to e.job_number,
    "user_name" to e.username, "real_name" to e.real_name, "phone" to e.phone,
    "subject_ip_id_name" to ip(e.subject_ip_id)?.name, "employee_id" to e.id,
    "employee_wechat" to (relations.firstOrNull { it.user_wechat == wechat && it.employee_id == e.id }?.employee_wechat_num ?: e.wechat_id))

/** PerformanceListEntity, or PerformanceEntity (user_info and child_achievement) when detail is true. */
fun Store.achievementView(a: Achievement, detail: Boolean = false): JsonObject {
    val o = orders.firstOrNull { it.id == a.order_id }
    val oc = o?.courses?.firstOrNull { it.id == a.order_course_id }
    val m = tree(a, "sale_employee" to employee(a.sale_employee_id), "achievement_employee" to employee(a.employee_id),
        "order_info" to o?.let { orderEntity(it) }, "course_info" to if (o != null && oc != null) courseEntity(o, oc) else null,
        "user" to customer(a.user_id))
    if (detail) {
        m.add("user_info", m.remove("user"))
        m.add("child_achievement", GSON.toJsonTree(achievements.filter { it.parent_id == a.id }.map { c ->
            obj("id" to c.id, "share_order_id" to c.share_order_id, "share_order_reason" to c.share_order_reason,
                "current_achievement" to c.current_achievement, "achievement_employee" to employee(c.employee_id)?.let { splitEmployee(it) },
                "rate" to c.share_order_rate)
        }))
    }
    return m
}

/** Compares dotted version strings numerically: negative when a < b. */
fun compareVersions(a: String, b: String): Int {
    val x = a.split('.', '-').map { it.toIntOrNull() ?: 0 }; val y = b.split('.', '-').map { it.toIntOrNull() ?: 0 }
    for (i in 0 until maxOf(x.size, y.size)) {
        val d = (x.getOrElse(i) { 0 }).compareTo(y.getOrElse(i) { 0 })
        if (d != 0) return d
    }
    return 0
}

