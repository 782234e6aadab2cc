/*
 * Adapts a flow of Firestore chat entity lists into a flow of domain models: each list from
 * upstream is mapped item by item through the owner's serializer and emitted whole. Anything
 * mapWithException throws propagates out of collect.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.entity.firestore.ChatMessageEntity
import com.melrelio.domain.model.ChatMessageModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MessagesMappedFlow(
    private val upstream: Flow<List<ChatMessageEntity>>,
    private val owner: ChatDataSourceFirestore
) : Flow<List<ChatMessageModel>> {
    override suspend fun collect(collector: FlowCollector<List<ChatMessageModel>>) {
        upstream.collect(object : FlowCollector<List<ChatMessageEntity>> {
            override suspend fun emit(value: List<ChatMessageEntity>) {
                val models = value.map { entity ->
                    owner.serializer.mapWithException(entity)
                }
                collector.emit(models)
            }
        })
    }
}
